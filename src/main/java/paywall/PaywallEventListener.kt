package paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

/**
 * Paywall event listener. Purchase and restore completions need no extra handling.
 */
class PaywallEventListener : PaywallListener {

    /**
     * Called when a purchase is completed.
     */
    override fun onPurchaseCompleted(
        customerInfo: CustomerInfo,
        storeTransaction: StoreTransaction
    ) {
    }

    /**
     * Called when a restore is completed.
     */
    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
    }
}
