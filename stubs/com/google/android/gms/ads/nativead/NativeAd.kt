// Stand-in for Google Mobile Ads' NativeAd (ads cannot be served here): no native ad is ever loaded.
package com.google.android.gms.ads.nativead

/** An ad whose parts the app lays out itself. The stand-in never produces one. */
abstract class NativeAd {

    /** Called when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
