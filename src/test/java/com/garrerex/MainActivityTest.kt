/*
 * Starts MainActivity through Robolectric activity controllers and checks what each intent action
 * brings: the gates' status text, the intent handed to StateViewModel, the wallpaper window flag,
 * work started on resume, and the rate card's load and count. Every controller is kept in started
 * so the @After method can tear it down and flush the main looper. Waits on IO or Default work
 * poll under a timeout while the main looper keeps running.
 */
package com.garrerex

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.core3.BitmapLruCache
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.preference.PreferenceRepository
import app.widget12.WidgetManager
import app.main.StateViewModel
import app.widget12.RendererRegistry
import com.garrerex.app.DaemonService
import com.garrerex.host.AppTestRunner
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import security.FakeAndroidKeyStore
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
class MainActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every controller built by start, so finish can tear all of them down even when an assertion
     * fails mid-test.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    /**
     * Builds MainActivity with the given action (null sets none), takes it through setup to
     * resumed, and idles the main looper so posted content work runs before the caller looks.
     */
    private fun start(action: String?): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java).setAction(action)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Ends the activities and runs what their content left on the main looper, before Robolectric
     * empties it (AppTestRunner lets Compose's main dispatcher post again at the next test).
     */
    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun holder(activity: MainActivity) = ViewModelProvider(activity)[StateViewModel::class.java]

    /** The gates as they stand today, on the real date: the version expired on 2026-11-25. */
    @Test
    fun theLauncherStartShowsWhatTheGatesShowToday() {
        val activity = start(Intent.ACTION_MAIN).get()
        // The expired status is asserted only after confirming the clock is more than 90 days (90
        // × 86,400,000 ms) past this fixed epoch-millisecond value.
        assertTrue(System.currentTimeMillis() - 1787847700833L > 90 * 86400000L)
        assertEquals(listOf(app.getString(R.string.status_version_expired)), textsOf(activity))
    }

    @Test
    fun theIntentGoesToTheHolderBeforeTheContent_andANewIntentReplacesIt() {
        val controller = start("widget.edit")
        val activity = controller.get()
        // assertSame checks identity: the holder must keep the activity's own Intent object.
        assertSame(activity.intent, holder(activity).stateFlow.value)
        val next = Intent(app, MainActivity::class.java).setAction("widget.pay")
        controller.newIntent(next)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(next, holder(activity).stateFlow.value)
        // the rebuilt content keeps the gates
        assertEquals(listOf(app.getString(R.string.status_version_expired)), textsOf(activity))
    }

    @Test
    fun theWallpaperShowsBehindTheWindowExceptForTheConfigAndSceneActions() {
        val shown = listOf(Intent.ACTION_MAIN, "widget.edit", "widget.pay", "widget.cap", AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        // Each action starts its own activity; only the two extra actions must leave
        // FLAG_SHOW_WALLPAPER off, and the action string serves as the assertion message.
        for (action in shown + listOf("widget.config", "widget.scene")) {
            val flags = start(action).get().window.attributes.flags
            assertEquals(action, action in shown, flags and WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER != 0)
        }
    }

    @Test
    fun onResumeStartsTheDaemonAndDropsStaleFilesOfTheImageCache() {
        RendererRegistry.appContext = app
        val stale = File(app.cacheDir, "stale.webp").apply { writeBytes(ByteArray(4)) }
        // Backdated eight days (8 × 24 × 60 × 60 × 1000 ms), while fresh keeps its current
        // modification time.
        stale.setLastModified(System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L)
        val fresh = File(app.cacheDir, "fresh.webp").apply { writeBytes(ByteArray(4)) }
        BitmapLruCache.cache[stale.path] = stale
        BitmapLruCache.cache[fresh.path] = fresh

        start(Intent.ACTION_MAIN)
        assertEquals(ComponentName(app, DaemonService::class.java), shadowOf(app).nextStartedService.component)
        // the clean-up runs on Dispatchers.Default
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s in 20 ms sleeps; the asserts below fail if the deletion has not
        // happened by then.
        while (stale.exists() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertFalse(stale.exists())
        assertTrue(fresh.exists())
        assertFalse(stale.path in BitmapLruCache.cache)
    }

    /** Runs the main looper until [done], while background work (IO, Default) goes on. */
    private fun settle(millis: Long = 5_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        // Stops at the first true done() or when time runs out, without failing, so callers assert
        // afterwards; each pass advances the main looper by 100 ms and sleeps 10 ms.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun rateCardEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event show_rate_card ") }

    @Test
    fun theRateCardLoadsOnResumeOfALauncherStart_andItsShowIsCounted() {
        FakeAndroidKeyStore.install()
        RendererRegistry.appContext = app
        // the card's check asks for at least two placed widgets
        val widget = { id: Int -> LauncherWidget(id, "home", "0374b68f", null, 1, 1, "key$id", WidgetSize(2, 2), dataVersion = 1) }
        // Two widgets in the shared state meet the card's count; the state is reset to empty at
        // the end because this global value outlives the test.
        WidgetManager.widgetStates.value = mapOf(1 to widget(1), 2 to widget(2))
        val before = PreferenceRepository.getScope().value.rateDisplayData.cardTotalDisplayCount

        for (action in listOf("widget.edit", "widget.pay")) {
            val activity = start(action).get()
            // past the loader's one-second delay
            settle(1_500) { false }
            assertFalse(action, activity.viewModel.value.active.value)
        }
        assertEquals(0, rateCardEvents())

        val activity = start(Intent.ACTION_MAIN).get()
        settle { activity.viewModel.value.active.value }
        assertTrue(activity.viewModel.value.active.value)
        assertEquals(1, rateCardEvents())
        // with the card shown, the root content counts the show
        settle { PreferenceRepository.getScope().value.rateDisplayData.cardTotalDisplayCount > before }
        assertEquals(before + 1, PreferenceRepository.getScope().value.rateDisplayData.cardTotalDisplayCount)
        WidgetManager.widgetStates.value = emptyMap()
    }
}
