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

/**
 * The iPod widget, placed through the registry while a session plays, draws its screen (the recovered menu,
 * WidgetIconLambda: the cover under the title's veil, no text) beside its click wheel. Its body is an ImageView given a Uri, which only native graphics decode (the legacy graphics' ImageDecoder
 * has no decoder, and the failed update leaves the widget on its resizing layout).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class IpodKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsScreenBesideTheWheel() {
        playTrack(context)

        widgets.placeKind("9aa2ada3", 913)
        widgets.awaitTexts(913, listOf("MENU", "\u25B6\u2759\u2759"))
    }
}
