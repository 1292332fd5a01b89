package app.widget.rate

import android.app.Application
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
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

        val kind = RendererRegistry.getRenderer("e21fe07a")!!
        widgets.place(AppWidget4x2::class.java, 717, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(717, "key717", kind, kind.defaultData) }
        widgets.awaitTexts(717, listOf("title A", "artist B"))
    }
}
