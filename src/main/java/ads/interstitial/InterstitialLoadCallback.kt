package ads.interstitial

import app.option.Failure
import cache.AdCache
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Hears one interstitial load: a loaded ad goes into [AdCache] for [adUnitId]; either way the load's wait ends. */
class InterstitialLoadCallback(
    private val adUnitId: String,
    private val continuation: CancellableContinuation<Any>
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        AdCache.ad = ad
        AdCache.adUnitId = adUnitId
        if (continuation.isActive) continuation.resume(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (continuation.isActive) continuation.resume(Failure(adError))
    }
}
