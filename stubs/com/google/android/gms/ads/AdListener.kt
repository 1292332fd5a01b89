// Stand-in for Google Mobile Ads' AdListener (ads cannot be served here): only the failure is ever called.
package com.google.android.gms.ads

/** Hears what an ad load and its ad do; every method does nothing unless overridden. */
abstract class AdListener {
    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdLoaded() {}

    open fun onAdOpened() {}
}
