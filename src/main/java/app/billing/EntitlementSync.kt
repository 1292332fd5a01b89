package app.billing

import analytics.event.AppContextHolder
import app.option.getOrNull
import app.serializer.vipDataStore
import billing.vip.entitlement.MyEntitlementInfo
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.first

/**
 * The VIP mirror (app/serializer Vip in x.pb): the customer's RevenueCat entitlements as last
 * seen, which keeps the VIP status between starts.
 */
object EntitlementSync {

    /** Replaces the mirror's entitlements with those of [info], stamped with the time of saving. */
    suspend fun saveEntitlements(info: CustomerInfo) {
        val now = System.currentTimeMillis()
        val entitlements = info.entitlements.all.values.map {
            MyEntitlementInfo(
                it.identifier, it.isActive, it.willRenew, it.latestPurchaseDate.time, it.originalPurchaseDate.time,
                it.expirationDate?.time, it.productIdentifier, it.productPlanIdentifier, it.isSandbox,
                it.unsubscribeDetectedAt?.time, it.billingIssueDetectedAt?.time, now,
            )
        }
        AppContextHolder.appContext.vipDataStore.updateData { it.copy(entitlementInfos = entitlements) }
    }

    /**
     * Whether the mirror's "unlock_all" is active and, when it expires, not yet expired; null when
     * the mirror holds no "unlock_all".
     */
    suspend fun isUnlockAllActive(): Boolean? {
        val unlockAll = AppContextHolder.appContext.vipDataStore.data.first().entitlementInfos
            ?.find { it.identifier == "unlock_all" } ?: return null
        val expiry = unlockAll.expirationDate
        return unlockAll.isActive && (expiry == null || expiry > System.currentTimeMillis())
    }

    /** Asks RevenueCat for the customer's entitlements again (a restore) and mirrors them; a failure keeps the mirror. */
    suspend fun refreshFromServer() {
        (restorePurchasesSuspend() as app.option.LoadResult<*>).getOrNull()?.let { saveEntitlements(it as CustomerInfo) }
    }
}
