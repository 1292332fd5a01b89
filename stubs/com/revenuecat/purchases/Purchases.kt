// Stand-in for RevenueCat's Purchases (billing cannot run here): answers unpaid.
package com.revenuecat.purchases

import android.util.Log
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Entry point of the billing client. This build has no Play Billing and no RevenueCat backend,
 * so nothing is ever bought or restored: every call answers at once, on the caller's thread.
 */
class Purchases internal constructor(
    internal val configuration: PurchasesConfiguration,
) {

    /**
     * Restores nothing: no store account can be read here, so [callback] gets
     * [ReceiveCustomerInfoCallback.onError] with [PurchasesErrorCode.UnknownError].
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        Log.i(TAG, "restorePurchases: billing is not available in this build")
        callback.onError(PurchasesError(PurchasesErrorCode.UnknownError, UNAVAILABLE))
    }

    /** Offerings as this build has them: none, since no product can be fetched. */
    internal fun fetchOfferings(): Offerings = Offerings(emptyMap())

    companion object {
        private const val TAG = "Purchases"
        internal const val UNAVAILABLE = "Billing is not available in this build"

        private var configured: Purchases? = null

        /** The level below which nothing is logged; kept for the caller, nothing else reads it. */
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        /**
         * The instance made by [configure].
         * @throws UninitializedPropertyAccessException before [configure] was called, as the real client does.
         */
        @JvmStatic
        val sharedInstance: Purchases
            get() = configured
                ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        /** Makes the shared instance from [configuration]; a second call replaces it. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { configured = it }
    }
}
