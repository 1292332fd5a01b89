/*
 * Tests the app-open loader's shared cache, cachedAd with cachedAtMillis, through preload and
 * isAdAvailable. A preload that gets no ad returns false and logs one line ending "no fill" under
 * the tag "Ads". Availability depends on the ad's age, and the check itself clears an expired ad
 * from the cache.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garrerex.host.AppTestRunner
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app-open ad's loader: it asks for an ad, takes the no-fill answer, and keeps an ad 4 hours. */
@RunWith(AppTestRunner::class)
class AppOpenAdLoaderTest {

    @Test
    fun preloadAsksForAnAdAndCachesNothingOnNoFill() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // preload loads on the main dispatcher, so the main looper is run while it waits
        val preloaded = CoroutineScope(Dispatchers.IO).async { AppOpenAdLoader.preload(app) }
        // Awaiting right away would block the test thread that the main looper runs on, so the
        // load posted there would never finish.
        while (!preloaded.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertFalse(runBlocking { preloaded.await() })
        // Exactly one no-fill line means preload asked for an ad once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg.endsWith("no fill") })
        assertFalse(AppOpenAdLoader.isAdAvailable())
    }

    @Test
    fun aCachedAdOlderThanFourHoursIsDropped() {
        val ad = object : AppOpenAd() {
            override var fullScreenContentCallback: FullScreenContentCallback? = null
            override fun show(activity: Activity) {}
        }
        AppOpenAdLoader.cachedAd = ad
        // At 3 hours old the ad is inside the 4-hour limit and still available. At 5 hours it is
        // past the limit.
        AppOpenAdLoader.cachedAtMillis = System.currentTimeMillis() - 3 * 3_600_000L
        assertTrue(AppOpenAdLoader.isAdAvailable())
        AppOpenAdLoader.cachedAtMillis = System.currentTimeMillis() - 5 * 3_600_000L
        assertFalse(AppOpenAdLoader.isAdAvailable())
        // The availability check dropped the expired ad itself, not only reported false.
        assertEquals(null, AppOpenAdLoader.cachedAd)
    }
}
