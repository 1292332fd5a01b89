package admob

import ads.interstitial.InterstitialLoadCoroutine
import ads.interstitial.InterstitialShowCoroutine
import androidx.activity.ComponentActivity
import app.option.Failure
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The interstitial's requests as app/ads3 AdLoader makes them: a load waited for up to [load]'s
 * timeout (InterstitialLoadWaitCoroutine's step, written here while app/widget/support is out), and a show.
 */
object AdRequests {
    /** The load's result, or a Failure when [timeoutMillis] passes first. */
    suspend fun load(timeoutMillis: Long, adUnitId: String, context: Context): Any =
        withTimeoutOrNull(timeoutMillis) { InterstitialLoadCoroutine(context, adUnitId).load() }
            ?: Failure("timed out after $timeoutMillis ms")

    suspend fun show(adUnitId: String, showFunction: suspend () -> Unit, activity: ComponentActivity): Any =
        InterstitialShowCoroutine(adUnitId, showFunction, activity).show()
}
