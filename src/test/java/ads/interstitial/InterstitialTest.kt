/*
 * Runs the interstitial load and then its show for the same ad unit, in that order. The load's
 * Failure leaves AdCache.ad empty, so the show returns Failure(Unit) without calling its callback.
 */
package ads.interstitial

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.option.Failure
import cache.AdCache
import com.garrerex.host.AppTestRunner
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The interstitial's load takes the stand-in's no fill and caches nothing; its show then finds no ad and shows none. */
@RunWith(AppTestRunner::class)
class InterstitialTest {

    @Test
    fun noFillCachesNothingAndTheShowIsRefused() {
        val unit = "ca-app-pub-3940256099942544/1033173712"
        var showRan = false
        runBlocking {
            val loaded = InterstitialLoadCoroutine(ApplicationProvider.getApplicationContext(), unit).load()
            assertTrue(loaded is Failure)
            assertNull(AdCache.ad)
            // The show runs after the load in the same runBlocking, so it sees the empty cache.
            // The activity is only built, not set up.
            val shown = InterstitialShowCoroutine(unit, { showRan = true }, Robolectric.buildActivity(Activity::class.java).get()).show()
            assertEquals(Failure(Unit), shown)
        }
        assertFalse(showRan)
        // The flag J1_2.e is also expected to stay false after both calls.
        assertFalse(J1_2.e)
    }
}
