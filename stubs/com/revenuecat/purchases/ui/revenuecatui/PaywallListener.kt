// Stand-in for RevenueCat UI's PaywallListener (billing cannot run here): the stand-in paywall never completes a purchase or restore.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

/** Hears what happens on a [Paywall]; every method does nothing unless overridden. */
interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}

    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
}
