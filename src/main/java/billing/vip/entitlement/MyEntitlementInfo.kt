/*
 * Serializable snapshot of one entitlement's purchase, renewal and billing state, with timestamps
 * held as Long values and absent ones as null.
 */
package billing.vip.entitlement

import kotlinx.serialization.Serializable

@Serializable
data class MyEntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val latestPurchaseDate: Long,
    val originalPurchaseDate: Long,
    val expirationDate: Long?,
    val productIdentifier: String,
    val productPlanIdentifier: String?,
    val isSandbox: Boolean,
    val unsubscribeDetectedAt: Long?,
    val billingIssueDetectedAt: Long?,
    val updateFromServerDate: Long
)
