/*
 * Serializable record of per-product purchase and expiration dates plus optional entitlement
 * infos; every field has a default, so Vip() is empty.
 */
package app.serializer

import billing.vip.entitlement.MyEntitlementInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.billing.vip.store.Vip")
data class Vip(
    val allExpirationDatesByProduct: Map<String, String> = emptyMap(),
    val allPurchaseDatesByProduct: Map<String, String> = emptyMap(),
    val entitlementInfos: List<MyEntitlementInfo>? = null
)
