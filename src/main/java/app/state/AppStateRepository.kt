package app.state

import analytics.event.AppContextHolder
import app.core3.AppScope
import app.serializer.vipDataStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether the user's subscription is active: the VIP store holds an entitlement. */
data class Subscription(val active: Boolean = false)

/** What the app's screens show of the user's state. */
data class AppState(val subscription: Subscription = Subscription())

object AppStateRepository {
    private val state: StateFlow<AppState> by lazy {
        AppContextHolder.appContext.vipDataStore.data
            .map { AppState(Subscription(!it.entitlementInfos.isNullOrEmpty())) }
            .stateIn(AppScope.SHARED_INSTANCE, SharingStarted.Eagerly, AppState())
    }

    fun state(): StateFlow<AppState> = state
}
