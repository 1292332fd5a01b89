// Stand-in for Google Mobile Ads' AdRequest (ads cannot be served here): a request that no ad ever answers.
package com.google.android.gms.ads

/** What an ad load asks for; made with [Builder]. The stand-in request carries no targeting. */
open class AdRequest protected constructor(builder: Builder) {

    open class Builder {
        fun build(): AdRequest = AdRequest(this)
    }
}
