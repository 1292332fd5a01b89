// Stand-in for Google Mobile Ads' InterstitialAd (ads cannot be served here): every load reports no fill.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.noFill

/** A full-screen ad shown between screens. The stand-in never loads one. */
abstract class InterstitialAd {

    /** Hears what the ad does while it is shown. */
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        /** Loads no ad: [loadCallback] gets onAdFailedToLoad with a "no fill" error at once. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            loadCallback.onAdFailedToLoad(noFill())
        }
    }
}
