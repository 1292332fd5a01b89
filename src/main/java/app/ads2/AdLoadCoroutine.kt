package app.ads2

import android.app.Activity
import app.option.Failure
import app.option.LoadResult
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows the app open ad and suspends until the show callback reports a result.
 */
class AdLoadCoroutine(
    private val ad: AppOpenAd,
    private val mediationAdapter: FullScreenContentCallback,
    private val activity: Activity,
) {
    suspend operator fun invoke(): LoadResult<*> = suspendCancellableCoroutine { continuation ->
        val mediationListener = DismissalCallback(mediationAdapter, continuation)

        // The listener is attached before the show call, so it can resume the continuation once a
        // result arrives.
        ad.fullScreenContentCallback = mediationListener
        runCatching { ad.show(activity) }.onFailure { e ->
            // A throwing show call resolves the result directly
            if (continuation.isActive) {
                continuation.resume(Failure(ShowCallFailed(e)))
            }
        }
    }
}
