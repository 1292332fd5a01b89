package app.billing

import callbacks.ContinuationListener
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.suspendCoroutine

/**
 * suspendCoroutine is not cancellable, so the caller waits for the restore callback even after
 * cancellation.
 */
internal suspend fun restorePurchasesSuspend(): Any? = suspendCoroutine<Any?> { cont ->
  Purchases.sharedInstance.restorePurchases(ContinuationListener(cont, 2))
}
