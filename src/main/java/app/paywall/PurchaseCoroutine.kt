/*
 * When launched, runs one purchase of productId through the repository on the given activity, then
 * checks whether the result is a Failure or a Success.
 */
package app.paywall

import android.app.Activity
import app.billing.PurchaseViewModel
import app.option.Failure
import app.option.Success
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope

class PurchaseCoroutine(
    val repository: PurchaseViewModel,
    val activity: Activity,
    val productId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.purchase(activity, productId)
        // Neither outcome is handled further here.
        if (result is Failure) {
            // A null error passes this nullable cast; any other value that is not a PurchasesError
            // throws ClassCastException.
            val error: PurchasesError? = result.error as PurchasesError?
        }
        if (result is Success) {
            val customerInfo: CustomerInfo = result.value as CustomerInfo
        }
    }
}
