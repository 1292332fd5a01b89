// Stand-in for RevenueCat's getOfferingsWith and purchaseWith (billing cannot run here): offers no products, buys nothing.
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

/**
 * Buys nothing: no store can be reached here, so [onError] gets a [PurchasesErrorCode.UnknownError]
 * (not cancelled by the user), at once.
 */
@Suppress("UNUSED_PARAMETER")
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: com.revenuecat.purchases.models.StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) {
    onError(PurchasesError(PurchasesErrorCode.UnknownError, Purchases.UNAVAILABLE), false)
}
