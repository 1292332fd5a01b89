package app.ads2

import android.app.Activity
import app.option.Failure
import app.option.LoadResult
import com.google.ads.mediation.d_2
import com.google.android.gms.internal.ads.B6_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows the app open ad and suspends until the show callback reports a result.
 */
class AdLoadCoroutine(
    private val ad: B6_2,
    private val mediationAdapter: d_2,
    private val activity: Activity,
) {
    suspend operator fun invoke(): LoadResult = suspendCancellableCoroutine { continuation ->
        val mediationListener = DismissalCallback(mediationAdapter, continuation)

        // The listener is attached before the show call, so it can resume the continuation once a
        // result arrives.
        ad.b.A = mediationListener
        runCatching { ad.b(activity) }.onFailure { e ->
            // A throwing show call resolves the result directly
            if (continuation.isActive) {
                continuation.resume(Failure(ShowCallFailed(e)))
            }
        }
    }
}
