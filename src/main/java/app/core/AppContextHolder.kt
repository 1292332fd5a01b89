package app.core

import android.app.Activity
import app.ads3.WaInitCoroutine
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One show of a cached app-open ad (declared nowhere; written from AdReadyCheck's call): shows [ad]
 * on [activity], runs [onShown] when it shows, and ends with Success when it is dismissed or
 * Failure with the error when it cannot show.
 */
class AppContextHolder(
    private val adSource: WaInitCoroutine,
    private val ad: AppOpenAd,
    private val activity: Activity,
    private val onShown: () -> Unit,
) {
    suspend operator fun invoke(): LoadResult<*> = suspendCancellableCoroutine { continuation ->
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = onShown()

            override fun onAdDismissedFullScreenContent() {
                adSource.onDismissed()
                if (continuation.isActive) continuation.resume(Success(Unit))
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                if (continuation.isActive) continuation.resume(Failure(adError))
            }
        }
        ad.show(activity)
    }
}
