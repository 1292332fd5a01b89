/*
 * Starts playback through playTrack, places the kind registered as 7c8656c1 under widget id 914,
 * and waits until the widget's views show the MENU label and the second expected text. The track
 * is started before the widget is placed, so the widget is drawn while a session plays.
 */
package app.ui.compose2

import android.app.Application
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The vertical iPod widget (VerticalContent), placed through the registry while a session plays, draws its screen over the click wheel. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class VerticalIpodKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    /**
     * Removing the placed widgets after each test keeps id 914 from carrying over into other
     * tests.
     */
    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsScreenOverTheWheel() {
        playTrack(context)

        widgets.placeKind("7c8656c1", 914)
        widgets.awaitTexts(914, listOf("MENU", "\u25B6\u2759\u2759"))
    }
}
