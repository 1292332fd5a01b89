// Stand-in for RevenueCat's Price (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** A price: its text with the currency sign, and its amount in millionths of the currency unit. */
class Price internal constructor(
    val formatted: String,
    val amountMicros: Long,
)
