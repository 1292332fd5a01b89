/*
 * Paywall navigation route carrying its origin string in from, encoded by VipPaywallSerializer.
 */
package app.core3

import kotlinx.serialization.Serializable

@Suppress("CanBeVal") @Serializable(with = VipPaywallSerializer::class) data class VipPaywall(public val from: String)
