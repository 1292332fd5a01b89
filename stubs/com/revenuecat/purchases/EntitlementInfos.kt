// Stand-in for RevenueCat's EntitlementInfos and EntitlementInfo (billing cannot run here): the entitlements of a CustomerInfo.
package com.revenuecat.purchases

import java.util.Date

/** Every entitlement of a customer by its identifier, and those that are active. */
class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

/** One entitlement: whether it is active, and the dates and product of the purchase that grants it. */
class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val latestPurchaseDate: Date,
    val originalPurchaseDate: Date,
    val expirationDate: Date?,
    val productIdentifier: String,
    val productPlanIdentifier: String?,
    val isSandbox: Boolean,
    val unsubscribeDetectedAt: Date?,
    val billingIssueDetectedAt: Date?,
)
