// Stand-in for RevenueCat's PurchasesError (billing cannot run here): what every failed billing call reports.
package com.revenuecat.purchases

/** An error of a billing call: its [code] and, where known, the message of what caused it. */
class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null,
) {
    override fun toString(): String =
        "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}
