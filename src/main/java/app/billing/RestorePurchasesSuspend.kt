/*
 * Restores purchases through the shared Purchases instance and suspends until the customer-info
 * callback fires.
 */
package app.billing

import app.option.Failure
import app.option.Success
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlin.coroutines.resume
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.suspendCoroutine

/**
 * This uses suspendCoroutine, not the cancellable form, so cancelling the caller does not end the
 * wait. The wait lasts until Purchases calls back with a Success or Failure value.
 */
internal suspend fun restorePurchasesSuspend(): Any? = suspendCoroutine<Any?> { cont ->
  // The customer-info side of app/billing ContinuationCallback, which stays out with its Retrofit side.
  Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) = cont.resume(Success(customerInfo))
    override fun onError(error: PurchasesError) = cont.resume(Failure(error))
  })
}
