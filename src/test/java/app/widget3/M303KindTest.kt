package app.widget3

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

/** The M303 frame widget, placed through the registry while a session plays, shows its title and artist on its screen. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class M303KindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsThePlayingTrack() {
        playTrack(context)

        widgets.placeKind("17069503", 303)
        widgets.awaitTexts(303, listOf("title A", "artist B"))
    }
}
