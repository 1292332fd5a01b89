// Stand-in for RevenueCat's ReceiveCustomerInfoCallback (billing cannot run here).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/** Receives the outcome of a call that yields a [CustomerInfo]. */
interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}
