// Stand-in for Google Mobile Ads' AdLoadCallback (ads cannot be served here): only the failure is ever called.
package com.google.android.gms.ads

/** Receives the outcome of an ad load; both methods do nothing unless overridden. */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
