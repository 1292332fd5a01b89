// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (ads cannot be served here): only the failure is ever called.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

/** Receives the outcome of [InterstitialAd.load]. */
abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
