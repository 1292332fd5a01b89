// Stand-in for Google Mobile Ads' FullScreenContentCallback (ads cannot be served here): no ad is ever shown to call it.
package com.google.android.gms.ads

/** Hears what a full-screen ad does while shown; every method does nothing unless overridden. */
abstract class FullScreenContentCallback {
    open fun onAdClicked() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdImpression() {}

    open fun onAdShowedFullScreenContent() {}
}
