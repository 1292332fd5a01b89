/*
 * Gives the app one shared access point to the preference data store and a layout direction flow.
 * Readers call getScope for the current value. Writers go through updatePreference, and the state
 * flow picks up the new value from the store.
 */
package app.preference

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import app.core3.preferenceDataStore
import app.widget12.RendererRegistry
import json.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import logging.LogConfig
import java.util.Locale
import androidx.compose.ui.unit.LayoutDirection

object PreferenceRepository {

    // Current preferences, kept up to date from the data store.
    private val lazy: Lazy<StateFlow<Preference>> = lazy {
        // The first access blocks the calling thread until stateIn has the store's first value.
        // After that, the flow keeps collecting on an IO scope that nothing cancels.
        runBlocking { getDataStore().data.stateIn(CoroutineScope(Dispatchers.IO)) }
    }

    private val layoutDirectionState: MutableStateFlow<LayoutDirection> =
        MutableStateFlow(LayoutDirection.Ltr)

    val layoutDirectionFlow: StateFlow<LayoutDirection> = layoutDirectionState.asStateFlow()

    fun getDataStore(): DataStore<Preference> = RendererRegistry.appContext.preferenceDataStore

    fun getScope(): StateFlow<Preference> = lazy.value

    fun updateLayoutDirection() {
        // Takes the first locale set through AppCompatDelegate and falls back to the system
        // default when none is set.
        val locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
        val value = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL)
            LayoutDirection.Rtl
        else
            LayoutDirection.Ltr
        layoutDirectionState.update { value }
    }

    /**
     * When logging is on, transform runs once on the current value only to log its result, then
     * again inside updateData, so any side effects in it happen twice.
     */
    suspend fun updatePreference(transform: suspend (t: Preference) -> Preference) {
        LogConfig.logger.let { logger ->
            if (LogConfig.trees.isNotEmpty()) {
                val it = getDataStore().data.first()
                val apply = transform(it)
                logger.log("update preference =  ${JsonConfig.json.encodeToString(apply)}")
            }
        }
        getDataStore().updateData(transform)
        LogConfig.logger.let { logger ->
            if (LogConfig.trees.isNotEmpty()) {
                val after = getDataStore().data.first()
                logger.log("update after =  ${JsonConfig.json.encodeToString(after)}")
            }
        }
    }

}
