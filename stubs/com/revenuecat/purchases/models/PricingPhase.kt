// Stand-in for RevenueCat's PricingPhase (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** How much is paid over one stretch of a subscription. */
class PricingPhase internal constructor(
    val billingPeriod: Period,
    val price: Price,
)
