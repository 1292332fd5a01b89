/*
 * Restores purchases on the IO dispatcher and saves the returned customer info as entitlements
 * when there is any. It then dismisses the paywall, passing false, if the unlock-all entitlement
 * is active.
 */
package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.billing.EntitlementSync
import app.billing.restorePurchasesSuspend
import app.option.LoadResult
import app.option.getOrNull
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestorePurchasesCoroutine(
    val flag: Boolean,
    val viewModel: NavController?,
    val context: Context,
    val purchaseState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info: CustomerInfo? = (withContext(Dispatchers.IO) { restorePurchasesSuspend() } as LoadResult<*>).getOrNull() as CustomerInfo?
        if (info != null) {
            EntitlementSync.saveEntitlements(info)
        }
        // This check runs even when the restore yielded no info, so entitlements saved earlier can
        // still dismiss the paywall; a null answer counts as inactive.
        if (EntitlementSync.isUnlockAllActive() == true) {
            dismissPaywall(flag, viewModel, context, purchaseState, false)
        }
    }
}
