// Stand-in for Google Mobile Ads' AdError (ads cannot be served here).
package com.google.android.gms.ads

/** Why an ad could not be loaded or shown: a [code] within a [domain], and a [message]. */
open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}
