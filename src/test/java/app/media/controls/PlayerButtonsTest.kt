/*
 * Checks end to end that the buttons of a placed controls widget reach the playing session. The
 * test resets the media state, grants the notification listener, adds a playing session and
 * registers the sessions listener. It then places a 4x2 widget and renders it once with the
 * controls renderer. Each click starts the trampoline activity through its pending intent; the
 * test creates that activity and drains the main looper so its action runs, and
 * RecordingTransportControls captures what reaches the session.
 */
package app.media.controls

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.MediaWidgetManager
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetMediaRegistry
import app.playback.ControlsWidget
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.notification.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The player buttons of a placed controls widget act on the session that plays: a click goes through the
 * trampoline activity to PlayerWidgeetCallBack, whose action reaches the session's transport
 * controls.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class PlayerButtonsTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun nextAndPauseReachTheSession() {
        // Media state is process-wide: entries, recorded calls and the cached session manager are
        // reset so this test starts from no followed player.
        WidgetMediaMap.clear()
        RecordingTransportControls.calls.clear()
        // A null sessionManager makes the manager look up the session manager again, in this
        // test's app.
        ReflectionHelpers.setStaticField(MediaWidgetManager::class.java, "sessionManager", null)
        // Without this grant the checking shadow throws SecurityException on reading or following
        // sessions.
        shadowOf(context.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(context, NotificationService::class.java), true)
        session("com.example.music")
        MediaWidgetManager.registerSessionsListener(context)
        // Waits until the registry follows the session as playing before the widget is rendered.
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == true }

        // the Player page's controls widget, as the app registers it
        val buttons = RendererRegistry.getRenderer("5c0e7b31")!!
        // Confirms the renderer id resolves to ControlsWidget, so the rendered buttons are that
        // widget's.
        assertEquals(ControlsWidget, buttons)
        widgets.place(AppWidget4x2::class.java, 71, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(71, "key71", buttons, buttons.defaultData) }
        var clickable: List<View> = emptyList()
        // The view tree appears after the update runs; the poll goes on until exactly three
        // clickable views are found.
        awaitTrue(idleMillis = 50) { clickable = widgets.shadow.getViewFor(71)?.let(::clickableViews).orEmpty(); clickable.size == 3 }

        // previous, play/pause, next
        click(clickable[2])
        // Indexes follow the depth-first order of clickableViews: 2 is next and 1 is play/pause,
        // which sends pause because the session plays.
        click(clickable[1])
        // Order matters: next is clicked before play/pause.
        assertEquals(listOf("next", "pause"), RecordingTransportControls.calls)
    }

    /** Clicks [view] as the launcher does, then runs the activity that its pending intent starts. */
    private fun click(view: View) {
        view.performClick()
        // nextStartedActivity takes the started intent off the queue, so the next click reads its
        // own intent.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(IntentTrampolineActivity::class.java.name, started.component?.className)
        // Creating the activity with the started intent runs the trampoline; idling the main
        // looper lets posted work reach the transport controls.
        Robolectric.buildActivity(IntentTrampolineActivity::class.java, started).create()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first: a view with a click listener is taken as it is and its children are not
     * searched; groups are searched child by child in order.
     */
    private fun clickableViews(view: View): List<View> = when {
        view.hasOnClickListeners() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).mapNotNull(view::getChildAt).flatMap(::clickableViews)
        else -> emptyList()
    }

    private fun session(pkg: String): MediaController {
        // The session only supplies a token; package, metadata and state come from the shadow.
        val controller = MediaController(context, MediaSession(context, pkg).sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A").build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        // Adding the controller to the shadow session manager makes it one of the active sessions.
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        return controller
    }
}
