// Stand-in for RevenueCat's StoreProduct (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** A product's listing in the store. */
interface StoreProduct {
    /** The price; for a subscription, the base plan's. */
    val price: Price

    /** The ways a subscription can be bought; null for a one-time product. */
    val subscriptionOptions: SubscriptionOptions?
}
