package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import app.logging.AppLog
import app.purchase.PurchaseStatus
import app.store.BillingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PermissionCheckJob(
    val delay: Boolean,
    val repository: BillingRepository,
    val appContext: Context,
    val dismissState: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first emission of the unlock flow is read. When nothing is unlocked the paywall
        // stays open.
        val active = PurchaseStatus.getUnlockedAllActiveFlow().first()
        if (!active) {
            return
        }
        val logger = AppLog.Default
        // Without installed log trees the state is not read a second time.
        if (AppLog.trees.isEmpty()) {
            dismissPaywall(delay, repository, appContext, dismissState, false)
            return
        }
        // This second read only feeds the debug log. The paywall is dismissed whether or not it
        // runs.
        val active2 = PurchaseStatus.getUnlockedAllActiveFlow().first()
        logger.debug("active : $active2")
        dismissPaywall(delay, repository, appContext, dismissState, false)
    }
}
