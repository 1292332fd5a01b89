package app.core3

import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** The app's start runs the warm-up step, which starts Mobile Ads; here it loads no adapter and reports done. */
@RunWith(AppTestRunner::class)
class AppWarmupTaskTest {

    @Test
    fun theAppStartStartsMobileAdsAndHearsItComplete() {
        awaitTrue { ShadowLog.getLogsForTag("Ads").any { it.msg == "MobileAds initialized" } }
    }
}
