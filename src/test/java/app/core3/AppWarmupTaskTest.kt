package app.core3

import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** The start's warm-up step starts Mobile Ads, which here loads no adapter and reports done. */
@RunWith(AppTestRunner::class)
class AppWarmupTaskTest {

    @Test
    fun theWarmupStartsMobileAdsAndHearsItComplete() {
        runBlocking { AppWarmupTask().run() }
        assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg == "MobileAds initialized" })
    }
}
