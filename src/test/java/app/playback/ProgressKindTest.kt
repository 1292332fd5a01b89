package app.playback

import android.app.NotificationManager
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.MediaWidgetManager
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.notification.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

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
        WidgetMediaMap.clear()
        ReflectionHelpers.setStaticField(MediaWidgetManager::class.java, "sessionManager", null)
        shadowOf(context.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(context, NotificationService::class.java), true)
        val controller = MediaController(context, MediaSession(context, "com.example.music").sessionToken)
        shadowOf(controller).setPackageName("com.example.music")
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build()
        )
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 50_000L, 1f, 1L).build())
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        MediaWidgetManager.registerSessionsListener(context)
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.position == 50_000L }

        val kind = RendererRegistry.getRenderer("2d9f6a15")!!
        widgets.place(AppWidget4x2::class.java, 191, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(191, "key191", kind, kind.defaultData) }
        widgets.awaitTexts(191, listOf("title A", "0:50 / 3:20"))
    }
}
