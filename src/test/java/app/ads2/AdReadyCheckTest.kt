package app.ads2

import android.app.Activity
import adcore.OpenAdManager
import app.ads3.lastShownMillis
import com.garrerex.host.AppTestRunner
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The app-open ad's show as the pacing gate asks for it (OpenAdManager.show, AdReadyCheck): a fresh
 * cached ad shows once, its dismissal is handed on and its time recorded; with none cached (the
 * stand-in fills none) nothing shows.
 */
@RunWith(AppTestRunner::class)
class AdReadyCheckTest {

    @Test
    fun aCachedAdShowsOnceAndNoneShowsWithoutOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown = 0
        AppOpenAdLoader.cachedAd = object : AppOpenAd() {
            override var fullScreenContentCallback: FullScreenContentCallback? = null
            override fun show(activity: Activity) {
                shown++
                fullScreenContentCallback?.onAdShowedFullScreenContent()
                fullScreenContentCallback?.onAdDismissedFullScreenContent()
            }
        }
        AppOpenAdLoader.cachedAtMillis = System.currentTimeMillis()
        lastShownMillis = 0L
        var dismissed = false
        assertTrue(runBlocking { OpenAdManager.show(activity, { dismissed = true }, {}) })
        assertEquals(1, shown)
        assertTrue(dismissed)
        assertTrue(lastShownMillis > 0L)
        assertEquals(null, AppOpenAdLoader.cachedAd)
        assertFalse(runBlocking { OpenAdManager.show(activity, {}, {}) })
        assertEquals(1, shown)
        // the pacing gate's tests start from no ad shown
        lastShownMillis = 0L
    }
}
