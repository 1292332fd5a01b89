/*
 * Runs the widget's player action when no session can be acted on, and checks which activity the
 * click starts instead. One case clears the widget media map and grants notification listener
 * access, so the toggle falls back to the trampoline that opens the music app chooser. The other
 * grants no access, so the click leads to the widgets editor for widget 5. Both run through act,
 * which launches the action on the shared app scope and pumps the main looper until the job ends.
 */
package launch

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import app.media.widget.WidgetMediaMap
import com.garrerex.MainActivity
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.host.AppTestRunner
import com.garrerex.notification.NotificationService
import com.garrerex.player.app.MusicAppDialogHandler
import android.os.Looper
import androidx.glance.action.ActionParameters
import app.core3.AppScope
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A player button when no session can be acted on. */
@RunWith(AppTestRunner::class)
class PlayerActionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun withNoSessionPlayingTheMusicAppChooserOpens() {
        // With the map cleared, no widget has a known session, so the toggle has nothing to act
        // on.
        WidgetMediaMap.clear()
        // Granting access rules out the editor path that the second test takes, leaving the
        // chooser as the outcome.
        shadowOf(app.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(app, NotificationService::class.java), true)
        act(createActionData(5, "toggle", ""))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntentTrampolineActivity::class.java.name, started.component?.className)
        assertTrue(started.action!!.startsWith("ACTION_START_HANDLER"))
        assertEquals(MusicAppDialogHandler::class.java, started.getSerializableExtra("handler"))
    }

    @Test
    fun withoutMediaAccessTheWidgetsEditorOpens() {
        // No access is granted here, so even with a package named, the click opens the editor. The
        // editor's uri carries the same widget id, 5.
        act(createActionData(5, "next", "com.example.music"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("widget.edit", started.action)
        assertEquals("widget://5", started.dataString)
    }

    /** Runs the click's action as its callback does, off the main thread, which it returns to. */
    private fun act(parameters: ActionParameters) {
        val job = AppScope.SHARED_INSTANCE.launch { performAction(app, 5, parameters) }
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper in 10 ms steps so that main-thread work posted by the action can
        // run. The short sleep leaves time for the coroutine's own thread. After 5 s the loop
        // gives up, and the assert below fails.
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(job.isCompleted)
    }
}
