// Stand-in for RevenueCat UI's PaywallOptions (billing cannot run here): carries the dismiss request and listener.
package com.revenuecat.purchases.ui.revenuecatui

/** How a [Paywall] is set up; made with [Builder]. */
class PaywallOptions internal constructor(
    internal val listener: PaywallListener?,
    internal val dismissRequest: () -> Unit,
) {

    class Builder(
        internal val dismissRequest: () -> Unit,
    ) {
        private var listener: PaywallListener? = null

        fun setListener(listener: PaywallListener?): Builder = apply { this.listener = listener }

        fun build(): PaywallOptions = PaywallOptions(listener, dismissRequest)
    }
}
