package app.homelist.ad

import ads2.AdViewCreatorCoroutine
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdLoader
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.time.Duration.Companion.seconds

/** The home list's native ad, preloaded with a time limit: the stand-in fills none, so the wait ends without an ad and nothing is cached for the next call. */
@RunWith(AppTestRunner::class)
class HomeListAdLoaderTest {

    @Test
    fun theNativeAdWaitEndsWithoutAnAd() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val loader = HomeListAdLoader()
        assertNull(runBlocking { loader.loadWithTimeout(5.seconds, AdViewCreatorCoroutine(AdLoader(), context, null)) })
        assertNull(runBlocking { loader.loadWithTimeout(1.seconds, AdViewCreatorCoroutine(AdLoader(), context, null)) })
    }
}
