/*
 * Restores purchases on the IO dispatcher, saves any returned customer info as entitlements, then
 * dismisses the paywall if unlock-all is active. loadingState is raised before the restore and
 * lowered after the check.
 */
package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.EntitlementSync
import androidx.navigation.NavController
import app.billing.restorePurchasesSuspend
import app.option.LoadResult
import app.option.getOrNull
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun paywallLoadJob(
    loadingState: MutableState<Boolean>,
    dismissible: Boolean,
    store: NavController?,
    appContext: Context,
    resultState: MutableState<Boolean>,
) {
    loadingState.value = true
    val restored = withContext(Dispatchers.IO) { restorePurchasesSuspend() } as LoadResult<*>
    restored.getOrNull()?.let { EntitlementSync.saveEntitlements(it as CustomerInfo) }
    // isUnlockAllActive is nullable, and only an explicit true dismisses; null or false leaves the
    // paywall open.
    if (EntitlementSync.isUnlockAllActive() == true) {
        dismissPaywall(dismissible, store, appContext, resultState, false)
    }
    loadingState.value = false
}
