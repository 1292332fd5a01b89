package cache

import com.google.android.gms.ads.interstitial.InterstitialAd

/** The one cached interstitial ad and the unit it was loaded for. */
object AdCache {
    @Volatile
    var ad: InterstitialAd? = null

    @Volatile
    var adUnitId: String? = null
}
