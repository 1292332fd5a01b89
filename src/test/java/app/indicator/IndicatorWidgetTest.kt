/*
 * Checks that a player widget placed while a media session plays draws that session's album art.
 * The test makes a session play through playSession and waits until WidgetMediaRegistry holds its
 * title. It then places a 2x2 widget, runs one update with the registered renderer's default data,
 * and polls the placed view tree for the first ImageView holding a bitmap. The cover is a 64x64
 * bitmap erased to red, so a red pixel read back identifies it.
 */
package app.indicator

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playSession
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The indicator player widget (1fdc4154), placed while a session plays, shows that track's cover. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class])
class IndicatorWidgetTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun theIndicatorShowsTheCoverOfTheSessionThatPlays() {
        val cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        playSession(
            context,
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover)
                .build(),
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build(),
        )
        // Waiting here means the update below runs against a registry that already holds the
        // track.
        awaitTrue { WidgetMediaRegistry["com.example.music"]?.audio?.name == "title A" }

        val definition = PageConfig.defaultInstance
        // Guards that the renderer id still resolves to this page's definition, so the update
        // below renders what the test means.
        assertEquals(definition, RendererRegistry.getRenderer("1fdc4154"))
        widgets.place(AppWidget2x2::class.java, 171, DpSize(110.dp, 110.dp))
        // Drives the update directly; id 171 and its key must match the widget placed just above.
        runBlocking { WidgetManager.processWidgetUpdate(171, "key171", definition, definition.defaultData) }
        var shown: Bitmap? = null
        // The view appears asynchronously, so the poll repeats until some ImageView in the tree
        // carries a BitmapDrawable.
        awaitTrue {
            shown = widgets.shadow.getViewFor(171)?.let { PlacedWidgets.views(it, ImageView::class.java) }
                ?.mapNotNull { it.drawable as? BitmapDrawable }?.firstOrNull()?.bitmap
            shown != null
        }
        // The centre pixel of a bitmap erased entirely to red must be red if the shown bitmap is
        // the session's cover.
        assertEquals(Color.RED, shown!!.getPixel(32, 32))
    }
}
