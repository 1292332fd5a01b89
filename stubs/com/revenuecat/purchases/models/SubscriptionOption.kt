// Stand-in for RevenueCat's SubscriptionOption (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** A base plan or an offer of a subscription. */
interface SubscriptionOption {
    /** The phases the buyer pays through, the full-price phase last. */
    val pricingPhases: List<PricingPhase>
}
