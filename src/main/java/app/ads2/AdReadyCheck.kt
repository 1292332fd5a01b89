package app.ads2

import android.app.Activity
import app.ads3.RecordOpenAdShownFunction
import app.ads3.WaInitCoroutine
import app.core.AppContextHolder
import logging.LogConfig
import app.option.Failure
import app.option.Success
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.sync.withLock

/**
 * Shows the cached app open ad if it is still fresh and returns whether it was shown successfully.
 */
class AdReadyCheck(
    private val adSource: WaInitCoroutine,
    private val hostActivity: Activity
) {

    suspend operator fun invoke(): Boolean {
        // showMutex lets only one show run at a time, so two concurrent calls cannot both take the
        // same cached ad.
        AppOpenAdLoader.showMutex.withLock {
            // app open ad 게재 중이면 중복 방지
            if (J1_2.e) return false

            // ad show 호출 하면 게재하고 cachedAd 변수에 접근시 reset
            if (AppOpenAdLoader.isAdAvailable()) {
                // cachedAd is re-read here because it can be cleared between the availability
                // check and this line.
                val ad = AppOpenAdLoader.cachedAd ?: return false
                // The cache is cleared before showing, so a cached ad is shown at most once and
                // the next preload loads a new one.
                AppOpenAdLoader.cachedAd = null
                AppOpenAdLoader.cachedAtMillis = 0L
                // runWithLoadingFlag keeps the flag set while the ad shows, so preload and any
                // other call to this check return false until it finishes.
                return when (val result = AppOpenAdLoader.runWithLoadingFlag { AppContextHolder(adSource, ad, hostActivity, RecordOpenAdShownFunction)() }) {
                    is Success -> { true }
                    is Failure -> {
                        LogConfig.logger.let { logger ->
                            if (LogConfig.trees.isNotEmpty()) logger.log("showReadyAd: ${result.error}")
                        }
                        false
                    }
                }
            }

            // ad show 호출 했지만 cachedAd not available
            return false
        }
    }
}
