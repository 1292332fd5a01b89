package app.screen

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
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
import com.garrerex.host.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The avatar player widget, placed through the registry while a session plays, shows the track's art as a round (square) avatar image. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class AvatarKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheRoundAvatar() {
        playTrack(context)

        val kind = RendererRegistry.getRenderer("11703f93")!!
        widgets.place(AppWidget4x2::class.java, 1501, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(1501, "key1501", kind, kind.defaultData) }
        var avatar: BitmapDrawable? = null
        awaitTrue(idleMillis = 100) {
            avatar = widgets.shadow.getViewFor(1501)?.let { PlacedWidgets.views(it, ImageView::class.java) }
                ?.firstNotNullOfOrNull { it.drawable as? BitmapDrawable }
            avatar != null
        }
        assertEquals(avatar!!.bitmap.width, avatar!!.bitmap.height)
    }
}
