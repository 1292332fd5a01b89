/*
 * Suspends on the shared Purchases offerings request and returns its packages sorted with
 * KindComparator(4).
 */
package app.billing

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.suspendCancellableCoroutine
import app.option.Failure
import app.option.LoadResult
import app.option.getOrNull
import app.option.Success
import sorting.KindComparator

internal suspend fun fetchOfferingsSuspend(): Any {
  // OfferingsCallback kind 0 serves as the error callback and kind 1 as the success callback, and
  // each resumes cont with a LoadResult. The final non-null assertion makes an empty result throw.
  val outcome =
      suspendCancellableCoroutine<Any?> { cont ->
        Purchases.sharedInstance.getOfferingsWith(OfferingsCallback(cont, 0), OfferingsCallback(cont, 1))
      } as LoadResult<*>
  val sorted =
      when (outcome) {
        is Success<*> -> Success((outcome.value as List<Package>).sortedWith(KindComparator(4)))
        is Failure -> outcome
      }
  return sorted.getOrNull()!!
}
