// Stand-in for Google Mobile Ads' AdLoader (ads cannot be served here): every native-ad load reports no fill.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Loads native ads for an ad unit; made with [Builder]. The stand-in never loads one. */
class AdLoader private constructor(private val listener: AdListener?) {

    /** Loads no ad: the listener gets onAdFailedToLoad with a "no fill" error at once. */
    fun loadAd(adRequest: AdRequest) {
        listener?.onAdFailedToLoad(noFill())
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        fun forNativeAd(onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { this.listener = listener }

        fun build(): AdLoader = AdLoader(listener)
    }
}
