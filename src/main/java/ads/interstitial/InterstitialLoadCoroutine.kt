package ads.interstitial

import adcache.ModifierFactory
import android.content.Context
import com.google.android.gms.internal.ads.Em
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialLoadCoroutine(private val context: Context, private val adUnitId: String) {

    suspend fun load(): Any = suspendCancellableCoroutine { continuation ->
        // Реклама для этого adUnitId уже загружена
        if (ModifierFactory.interstitialAd != null && ModifierFactory.adUnitId == adUnitId) {
            continuation.resume(0)
            return@suspendCancellableCoroutine
        }

        // A cached ad for a different unit is dropped before the new request.
        if (ModifierFactory.interstitialAd != null && ModifierFactory.adUnitId != adUnitId) {
            ModifierFactory.interstitialAd = null
            ModifierFactory.adUnitId = null
        }

        val options = y5.e_2(9)

        // This path does not resume the continuation itself. The continuation is handed to Em
        // along with adUnitId.
        J5.a_2.a(context, adUnitId, y5.f_2(options), Em(adUnitId, continuation))
    }

}
