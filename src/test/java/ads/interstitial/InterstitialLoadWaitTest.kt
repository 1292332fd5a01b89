package ads.interstitial

import androidx.test.core.app.ApplicationProvider
import app.option.Failure
import app.option.Success
import cache.AdCache
import com.garrerex.host.AppTestRunner
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The interstitial's load, waited for with its time limit: the stand-in fills none, so the wait ends in its no-fill failure and nothing is cached. */
@RunWith(AppTestRunner::class)
class InterstitialLoadWaitTest {

    @Test
    fun theWaitEndsWithTheStandInsNoFill() {
        val result = runBlocking {
            InterstitialLoadWaitCoroutine(5_000L, "ca-app-pub-3940256099942544/1033173712", ApplicationProvider.getApplicationContext()).execute()
        }
        val loaded = (result as Success<*>).value
        assertTrue((loaded as Failure).error is LoadAdError)
        assertNull(AdCache.ad)
    }
}
