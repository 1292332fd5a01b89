/*
 * Checks that a frame card placed by its kind id while a media session plays renders a bitmap and
 * shows the track's title and artist. Playback starts first. The card is then placed as widget
 * 2601, and the test waits for its bitmap and then its texts. The shared PlacedWidgets holds what
 * is placed, and the After method removes it all.
 */
package frame.ui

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

/** The frame card, placed through the registry while a session plays, shows the track's title and artist beside its cover. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class FrameCardKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheTrackBesideItsCover() {
        // Playback starts before placing, so the card is created while a session is already
        // playing.
        playTrack(context)

        widgets.placeKind("c520c13e", 2601)
        widgets.awaitBitmap(2601)
        // Both strings must appear, and they belong to the same widget 2601 that was placed and
        // drawn above.
        widgets.awaitTexts(2601, listOf("title A", "artist B"))
    }
}
