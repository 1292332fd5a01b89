// Stand-in for RevenueCat's getOfferingsWith (billing cannot run here): offers no products.
package com.revenuecat.purchases

/**
 * Fetches the offerings. No product can be fetched here, so [onSuccess] gets [Offerings] that
 * hold no offering at all; [onError] is never called. Both run at once, on the caller's thread.
 */
@Suppress("UNUSED_PARAMETER")
fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit,
) {
    onSuccess(fetchOfferings())
}
