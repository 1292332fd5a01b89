/*
 * Adapts the two lambda callbacks of an offerings request into one continuation, with kind
 * choosing the role. An error resumes with Failure. Offerings resume with Success holding the
 * available packages of the "main2" offering.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.option.Failure
import app.option.Success

class OfferingsCallback(
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(item: Any?) {
    when (kind) {
      0 -> {
        continuation.resume(Failure(item as PurchasesError))
      }
      1 -> {
        val offerings = item as Offerings
        val outcome =
            try {
              // The non-null assertion turns a missing "main2" offering into an exception, which
              // is caught below.
              val pkgs = offerings.get("main2")!!.availablePackages
              continuation.resume(Success(pkgs))
              Success(Unit)
            } catch (t: Throwable) {
              Failure(t)
            }
        // A missing offering or any other failure is reported as an unknown purchases error
        if (outcome is Failure) {
          // This Failure takes the place of the caught exception, so the caller never sees the
          // original cause.
          continuation.resume(Failure(PurchasesError(PurchasesErrorCode.UnknownError)))
        }
      }
      else -> {
        // For any other kind, the item must be a Throwable, and the continuation resumes with
        // Unit.
        item as Throwable
        continuation.resume(Unit)
      }
    }
  }
}
