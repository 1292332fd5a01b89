package app.playback

import android.media.MediaMetadata
import android.media.session.PlaybackState
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playSession
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The progress widget, placed while a session plays, shows the track and how far into it the session is. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class])
class ProgressKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsHowFarTheTrackHasPlayed() {
        playSession(
            context,
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build(),
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 50_000L, 1f, 1L).build(),
        )
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.position == 50_000L }

        val kind = RendererRegistry.getRenderer("2d9f6a15")!!
        widgets.place(AppWidget4x2::class.java, 191, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(191, "key191", kind, kind.defaultData) }
        widgets.awaitTexts(191, listOf("title A", "0:50 / 3:20"))
    }
}
