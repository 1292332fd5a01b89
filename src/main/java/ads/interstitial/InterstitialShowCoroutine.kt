/*
 * Shows the interstitial held in AdCache once: it fails without showing when no ad is cached, when
 * the cached ad belongs to another unit, or when J1_2.e is already set. The cache is emptied
 * before the ad is shown, so a later call cannot reuse it. showFunction runs first, then the
 * coroutine suspends until InterstitialShowCallback resumes it.
 */
package ads.interstitial

import cache.AdCache
import android.app.Activity
import com.google.android.gms.internal.measurement.J1_2
import kotlin.coroutines.suspendCoroutine
import logging.LogConfig
import app.option.Failure
import app.option.LoadResult

class InterstitialShowCoroutine(
    private val adUnitId: String,
    private val showFunction: suspend () -> Unit,
    private val listener: Activity
) {
    suspend fun show(): LoadResult<Unit> {

        // The ad is read into a local so the show call still has it after the cache is cleared
        // below.
        val interstitialAd = AdCache.ad
        when {
            interstitialAd == null -> {
                if (LogConfig.trees.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show interstitialAd == null")
                }
                return Failure(Unit)
            }

            AdCache.adUnitId != adUnitId -> {
                if (LogConfig.trees.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show adUnitId changed")
                }

                // An ad for another unit is dropped, so a later load for this unit requests a new
                // ad instead of returning early.
                AdCache.ad = null
                AdCache.adUnitId = null
                return Failure(Unit)
            }

            J1_2.e -> {
                if (LogConfig.trees.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show AdmobWrapper.isShowingAd == true")
                }
                return Failure(Unit)
            }
        }

        AdCache.ad = null
        AdCache.adUnitId = null

        // J1_2.e — признак того, что реклама сейчас показывается
        J1_2.e = true
        try {
            showFunction()
            // The value the callback resumes with becomes the result of show().
            return suspendCoroutine { continuation ->
                val callback = InterstitialShowCallback(continuation)
                interstitialAd.fullScreenContentCallback = callback
                interstitialAd.show(listener)
            }
        } catch (ex: Throwable) {
            // При ошибке снимаем признак показа и пробрасываем исключение дальше
            J1_2.e = false
            throw ex
        }

    }
}
