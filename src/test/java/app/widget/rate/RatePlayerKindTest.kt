package app.widget.rate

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

/** The rate folder's player widget, placed through the registry while a session plays, shows its title and artist over its buttons. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class RatePlayerKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsThePlayingTrack() {
        playTrack(context)

        widgets.placeKind("e21fe07a", 717)
        widgets.awaitTexts(717, listOf("title A", "artist B"))
    }
}
