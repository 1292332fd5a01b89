// Stand-in for RevenueCat's PurchasesConfiguration (billing cannot run here): holds the key, contacts no one.
package com.revenuecat.purchases

import android.content.Context

/** What [Purchases.configure] is given: the context and the API key from [Builder]. */
open class PurchasesConfiguration(builder: Builder) {
    internal val context: Context = builder.context
    internal val apiKey: String = builder.apiKey

    open class Builder(
        internal val context: Context,
        internal val apiKey: String,
    ) {
        open fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}
