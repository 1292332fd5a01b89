package app.ads3

import androidx.test.core.app.ApplicationProvider
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import result.IntResult

/** The interstitial's load: remote config names no ad unit here ("sad_key" is empty), so none is asked for. */
@RunWith(AppTestRunner::class)
class AdLoaderTest {

    @Test
    fun withoutARemoteAdUnitNoInterstitialIsLoaded() {
        val result = runBlocking { AdLoader.instance.loadAd(ApplicationProvider.getApplicationContext(), 100_000L) }
        assertEquals(IntResult(0), result)
    }
}
