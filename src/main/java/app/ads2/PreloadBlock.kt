package app.ads2

import android.app.Application
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One app-open ad load for [AppOpenAdLoader.preload]: waits up to [timeout] for the load callback
 * and gives the ad, or the load error or the timeout, as a result.
 */
class PreloadBlock(
    private val timeout: Duration,
    private val application: Application,
    private val accessCode: Any?,
    private val adRequest: AdRequest
) {
    suspend operator fun invoke(): LoadResult<AppOpenAd> = withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine<LoadResult<AppOpenAd>> { continuation ->
            AppOpenAd.load(application, accessCode as String, adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    if (continuation.isActive) continuation.resume(Success(ad))
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (continuation.isActive) continuation.resume(Failure(adError))
                }
            })
        }
    } ?: Failure("timed out after $timeout")
}
