/*
 * Places the now-playing widget in two ways and presses its play/pause button in the click layout.
 * In the first, over a playing session, the press must reach that session's transport controls as
 * one pause. In the second, with the session ended and the widget's data naming the player, the
 * press must open that player's launcher activity. Each press starts IntentTrampolineActivity,
 * which the test creates from the started intent.
 */
package app.playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.session.MediaSessionManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.WidgetMediaRegistry
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The now-playing widget, placed while a session plays, shows its artist and title, and its
 * play/pause button (the click layout over the buttons) pauses that session; placed following the
 * app chosen in the app picker (its data's targetPkg) once that player's session has ended, the
 * button opens that app.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class NowPlayingKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheTrackAndPausesIt() {
        // The recorded calls are shared across tests, so they are emptied before this test's
        // press.
        RecordingTransportControls.calls.clear()
        playTrack(context)

        widgets.placeKind("7a4e2c90", 181)
        widgets.awaitTexts(181, listOf("artist B", "title A"))

        // the three buttons, then the click layout's previous, play/pause and next over them
        var clickable: List<View> = emptyList()
        // There are six listeners: the three buttons, then, in depth-first order, the click
        // layout's previous, play/pause and next. Index 4 is therefore play/pause.
        awaitTrue(idleMillis = 50) { clickable = widgets.shadow.getViewFor(181)?.let(::clickableViews).orEmpty(); clickable.size == 6 }
        clickable[4].performClick()
        val started = shadowOf(context).nextStartedActivity
        Robolectric.buildActivity(IntentTrampolineActivity::class.java, started).create()
        // Runs work the trampoline posted to the main looper before the recorded calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("pause"), RecordingTransportControls.calls)
    }

    @Test
    fun followingTheChosenAppWhoseSessionEndedPlayOpensThatApp() {
        val player = "com.example.music"
        val main = ComponentName(player, "$player.Main")
        // Gives the player a launcher activity, which is the one expected to open.
        shadowOf(context.packageManager).addActivityIfNotPresent(main)
        shadowOf(context.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        playTrack(context)
        // Dropping the controllers ends the session; the wait below holds until the registry marks
        // it inactive.
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).clearControllers()
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry[player]?.audio?.isActive == false }

        val kind = RendererRegistry.getRenderer("7a4e2c90")!!
        widgets.place(AppWidget4x2::class.java, 182, DpSize(250.dp, 110.dp))
        // Unlike placeKind, the data is passed directly and names the player as the app to follow.
        runBlocking { WidgetManager.processWidgetUpdate(182, "key182", kind, NowPlayingData("n", player)) }
        var clickable: List<View> = emptyList()
        awaitTrue(idleMillis = 50) { clickable = widgets.shadow.getViewFor(182)?.let(::clickableViews).orEmpty(); clickable.size == 6 }
        clickable[4].performClick()
        Robolectric.buildActivity(IntentTrampolineActivity::class.java, shadowOf(context).nextStartedActivity).create()
        var opened: Intent? = null
        // The trampoline's own intent was taken just above, so the next started activity is the
        // one it opens.
        awaitTrue(idleMillis = 50) { opened = shadowOf(context).nextStartedActivity; opened != null }
        assertEquals(main, opened!!.component)
    }

    /**
     * Walks the tree depth-first in child order; a view with a click listener is taken without
     * looking into its children.
     */
    private fun clickableViews(view: View): List<View> = when {
        view.hasOnClickListeners() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).mapNotNull(view::getChildAt).flatMap(::clickableViews)
        else -> emptyList()
    }
}
