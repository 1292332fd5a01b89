package app.paywall

import android.app.Activity
import arrow.core.Either
import billing.PurchaseRepository
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one purchase of productId through the repository, launched from the paywall.
 */
class PurchaseCoroutine(
    val repository: PurchaseRepository,
    val activity: Activity,
    val productId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the purchase flow started from activity returns.
        val result = repository.purchase(activity, productId)
        // Neither outcome is handled further here.
        if (result is Either.Left) {
            val error: PurchasesError = result.value
        }
        if (result is Either.Right) {
            val customerInfo: CustomerInfo = result.value
        }
    }
}
