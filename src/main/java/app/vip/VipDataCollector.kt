/*
 * Turns each emitted Vip record into a VipInfo and writes it into the shared Compose state, so any
 * UI reading vipState recomposes on every emission. VipDataLoader passes this object to collect.
 */
package app.vip

import android.content.Context
import androidx.compose.runtime.MutableState
import app.serializer.Vip
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class VipDataCollector(
    private val context: Context,
    private val vipState: MutableState<VipInfo?>,
) : FlowCollector<Vip> {
    override suspend fun emit(vipData: Vip) {
        // Checking treeCount first avoids building the interpolated string when no Timber tree is
        // planted.
        if (Timber.treeCount > 0) Timber.d("VipPage - vipData: $vipData")

        // Takes the first entitlement whose identifier is "unlock_all". A null entitlementInfos
        // list yields null through the safe call and lands in the else branch.
        val isVip = vipData.entitlementInfos?.find { it.identifier == "unlock_all" }
        if (isVip != null) {
            // isLifetime needs the entitlement to be active and to have no expiration date. An
            // active entitlement with an expiry is not lifetime, and an inactive one never is.
            vipState.value = VipInfo(
                isLifetime = isVip.isActive && isVip.expirationDate == null,
                startTime = isVip.originalPurchaseDate,
                expiryTime = isVip.expirationDate,
                productId = isVip.productIdentifier,
                subscriptionId = context.packageName
            )
        } else {
            // With no matching entitlement, every field is cleared, replacing any earlier value
            // instead of keeping it.
            vipState.value = VipInfo(
                isLifetime = false,
                startTime = null,
                expiryTime = null,
                productId = null,
                subscriptionId = null
            )
        }
    }
}
