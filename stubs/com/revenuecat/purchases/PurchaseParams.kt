// Stand-in for RevenueCat's PurchaseParams (billing cannot run here): what a purchase names.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.SubscriptionOption

/** The activity a purchase starts from and what it buys: a [Package], or one [SubscriptionOption] of one. */
class PurchaseParams internal constructor(val activity: Activity, val item: Any) {
    class Builder private constructor(private val activity: Activity, private val item: Any) {
        constructor(activity: Activity, packageToPurchase: Package) : this(activity, packageToPurchase as Any)
        constructor(activity: Activity, subscriptionOption: SubscriptionOption) : this(activity, subscriptionOption as Any)

        fun build(): PurchaseParams = PurchaseParams(activity, item)
    }
}
