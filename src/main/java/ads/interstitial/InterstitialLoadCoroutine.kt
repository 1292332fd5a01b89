package ads.interstitial

import cache.AdCache
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialLoadCoroutine(private val context: Context, private val adUnitId: String) {

    suspend fun load(): Any = suspendCancellableCoroutine<Any> { continuation ->
        // Реклама для этого adUnitId уже загружена
        if (AdCache.ad != null && AdCache.adUnitId == adUnitId) {
            continuation.resume(0)
            return@suspendCancellableCoroutine
        }

        // A cached ad for a different unit is dropped before the new request.
        if (AdCache.ad != null && AdCache.adUnitId != adUnitId) {
            AdCache.ad = null
            AdCache.adUnitId = null
        }

        val options = AdRequest.Builder()

        // This path does not resume the continuation itself. The continuation is handed to the callback
        // along with adUnitId.
        InterstitialAd.load(context, adUnitId, options.build(), InterstitialLoadCallback(adUnitId, continuation))
    }

}
