/*
 * Runs one InterstitialLoadCoroutine load for adUnitId through runSuspendCatching with the given
 * timeout, returning its result as a nullable value.
 */
package ads.interstitial

import android.content.Context
import app.widget.support.runSuspendCatching

class InterstitialLoadWaitCoroutine(
    private val timeout: Long,
    private val adUnitId: String,
    private val context: Context
) {
    suspend fun execute(): Any? =
        runSuspendCatching(timeout) {
            InterstitialLoadCoroutine(context, adUnitId).load()
        }
}
