package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import billing.CustomerInfoFetch
import billing.Entitlements
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.PaywallViewModel

class RestorePurchasesCoroutine(
    val flag: Boolean,
    val viewModel: PaywallViewModel,
    val context: Context,
    val purchaseState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on the IO dispatcher. A failed fetch yields null and leaves the saved
        // entitlements untouched.
        val info: CustomerInfo? = withContext(Dispatchers.IO, CustomerInfoFetch()).getOrNull()
        if (info != null) {
            Entitlements.saveEntitlements(info)
        }
        // A null result counts as inactive. The paywall can still close after a failed fetch if
        // the saved entitlements show unlock-all.
        if (Entitlements.isUnlockAllActive() == true) {
            closePaywall(flag, viewModel, context, purchaseState, false)
        }
    }
}
