// Stand-in for RevenueCat's SubscriptionOptions (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** All [SubscriptionOption]s of a subscription product. */
class SubscriptionOptions(
    private val subscriptionOptions: List<SubscriptionOption>,
) : List<SubscriptionOption> by subscriptionOptions {

    /** The first option that starts with a free phase before its full-price phase. */
    val freeTrial: SubscriptionOption?
        get() = firstOrNull { option ->
            option.pricingPhases.dropLast(1).any { it.price.amountMicros == 0L }
        }
}
