package app.ui.artwork

import android.app.Application
import android.graphics.Color
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The cover renderer "66871b4e", placed through the registry while a session plays, shows its cover: a square image of
 * the widget's shorter side holding the art cut to a circle, clear at its corners and drawn at its centre.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class CoverRendererKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheCoverCircle() {
        playTrack(context)

        widgets.placeKind("66871b4e", 2451)
        val cover = widgets.awaitBitmap(2451)
        assertEquals(cover.width, cover.height)
        assertEquals(0, Color.alpha(cover.getPixel(0, 0)))
        assertTrue(Color.alpha(cover.getPixel(cover.width / 2, cover.height / 2)) > 0)
    }
}
