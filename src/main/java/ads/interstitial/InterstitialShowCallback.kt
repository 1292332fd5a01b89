package ads.interstitial

import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.internal.measurement.J1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hears one shown interstitial: its dismissal or its failure to show clears the showing flag and ends the show's wait. */
class InterstitialShowCallback(private val continuation: Continuation<LoadResult<Unit>>) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        J1_2.e = false
        continuation.resume(Success(Unit))
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        J1_2.e = false
        continuation.resume(Failure(adError))
    }
}
