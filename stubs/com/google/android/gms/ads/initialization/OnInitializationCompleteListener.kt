// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (ads cannot be served here).
package com.google.android.gms.ads.initialization

/** Called once MobileAds.initialize has finished. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
