package app.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The paywall's RevenueCat state: the packages of the "main2" offering, the offer chosen, and the
 * purchase and restore of it.
 */
class PurchaseViewModel : ViewModel() {

    /** Null while the offerings load, then a Success of the packages (cheapest first) or a Failure. */
    val packages = MutableStateFlow<LoadResult<List<Package>>?>(null)

    /**
     * The offer chosen: Success(Package) for a package, Failure(SubscriptionOption) for a package's
     * free-trial option (app/widget WidgetActions kinds 1 and 2).
     */
    val purchaseState = MutableStateFlow<LoadResult<Any?>?>(null)

    /** The chosen offer, as the paywall's screens read it. */
    val selectionState get() = purchaseState
    val offering get() = purchaseState
    val selection get() = purchaseState

    /**
     * The last purchase or restore that failed: "purchase" with the RevenueCat error (null when the
     * user cancelled), "restore" with its error, or "choose" when no offer was chosen; null while none did.
     */
    val failure = MutableStateFlow<Pair<String, PurchasesError?>?>(null)

    init {
        viewModelScope.launch {
            packages.value = withContext(Dispatchers.IO) { delayedOfferingsFetch(10_000) } as LoadResult<List<Package>>
        }
    }

    /**
     * Buys the chosen offer from [activity]; [from] names where the paywall was opened. A bought
     * offer's entitlements go to the VIP mirror; a failed one is kept in [failure]. Returns the
     * purchase's result (Failure's error: the PurchasesError, or null when cancelled), null with no offer chosen.
     */
    suspend fun purchase(activity: Activity, from: String): LoadResult<Any?>? {
        val params = when (val chosen = purchaseState.value) {
            is Success -> PurchaseParams.Builder(activity, chosen.value as Package).build()
            is Failure -> PurchaseParams.Builder(activity, chosen.error as SubscriptionOption).build()
            null -> {
                failure.value = "choose" to null
                return null
            }
        }
        val result = suspendCancellableCoroutine<LoadResult<Any?>> { cont ->
            Purchases.sharedInstance.purchaseWith(
                params,
                onError = { error, userCancelled -> cont.resume(Failure(if (userCancelled) null else error)) },
                onSuccess = { _, customerInfo -> cont.resume(Success(customerInfo)) },
            )
        }
        when (result) {
            is Success -> EntitlementSync.saveEntitlements(result.value as com.revenuecat.purchases.CustomerInfo)
            is Failure -> failure.value = "purchase" to result.error as PurchasesError?
        }
        return result
    }

    /** Restores the store account's purchases into the VIP mirror; a failed restore is kept in [failure]. */
    fun restore() {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { restorePurchasesSuspend() } as LoadResult<*>) {
                is Success<*> -> EntitlementSync.saveEntitlements(result.value as com.revenuecat.purchases.CustomerInfo)
                is Failure -> failure.value = "restore" to result.error as PurchasesError
            }
        }
    }
}
