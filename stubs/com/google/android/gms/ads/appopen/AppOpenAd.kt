// Stand-in for Google Mobile Ads' AppOpenAd (ads cannot be served here): every load reports no fill.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.noFill

/** An ad shown when the app comes to the foreground. The stand-in never loads one. */
abstract class AppOpenAd {

    /** Hears what the ad does while it is shown. */
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    /** Receives the outcome of [load]. */
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /** Loads no ad: [loadCallback] gets onAdFailedToLoad with a "no fill" error at once. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            loadCallback.onAdFailedToLoad(noFill())
        }
    }
}
