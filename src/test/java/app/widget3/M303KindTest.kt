package app.widget3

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

        val kind = RendererRegistry.getRenderer("17069503")!!
        widgets.place(AppWidget4x2::class.java, 303, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(303, "key303", kind, kind.defaultData) }
        widgets.awaitTexts(303, listOf("title A", "artist B"))
    }
}
