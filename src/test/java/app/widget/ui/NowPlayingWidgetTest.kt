/*
 * Simulates a playing media session with Robolectric's MediaController shadow, grants
 * notification-listener access, and registers MediaWidgetManager's session listener so that
 * WidgetMediaRegistry records the package's track. A 4x2 widget drawn with StatusWidget's default
 * item then shows the title, an album placeholder and the artist. Changing the controller's
 * metadata and calling its callbacks must make the widget redraw with the new track, with no
 * further processWidgetUpdate. Process-wide state is reset first: WidgetMediaMap is cleared and
 * MediaWidgetManager's static sessionManager is set to null.
 */
package app.widget.ui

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The player widget, placed while a player's session plays, shows that session's track. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class])
class NowPlayingWidgetTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun thePlayerWidgetShowsTheSessionThatPlays() {
        WidgetMediaMap.clear()
        ReflectionHelpers.setStaticField(MediaWidgetManager::class.java, "sessionManager", null)
        // Grants notification-listener access to the app's NotificationService before the sessions
        // listener is registered.
        shadowOf(context.getSystemService(NotificationManager::class.java))
            .setNotificationListenerAccessGranted(ComponentName(context, NotificationService::class.java), true)
        val controller = session("com.example.music", "title A", "artist B")
        MediaWidgetManager.registerSessionsListener(context)
        // Waits until the registry holds the package's track, so the widget below is drawn with
        // the session already known.
        awaitTrue(timeoutMillis = 5000) { WidgetMediaRegistry["com.example.music"]?.audio?.name == "title A" }

        val definition = StatusWidget.defaultItem
        // The registry entry for this id must be the same object as StatusWidget.defaultItem.
        assertEquals(definition, RendererRegistry.getRenderer("a3426922"))
        widgets.place(AppWidget4x2::class.java, 161, DpSize(250.dp, 110.dp))
        // Draws the widget once at the definition's default data; later changes must come from the
        // session.
        runBlocking { WidgetManager.processWidgetUpdate(161, "key161", definition, definition.defaultData) }
        // no album in the metadata: the card names it unknown
        widgets.awaitTexts(161, listOf("title A", "未知专辑", "artist B"))

        // the next track: the widget follows it by itself (PlayerUpdateStartupInitializer's hook)
        val next = MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "title C")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "artist B")
            .putString(MediaMetadata.METADATA_KEY_ALBUM, "album D")
            .build()
        // Setting the shadow's metadata is followed by calling each registered callback by hand
        // with the same metadata.
        shadowOf(controller).setMetadata(next)
        shadowOf(controller).callbacks.forEach { it.onMetadataChanged(next) }
        // The album now comes from the metadata and replaces the placeholder.
        widgets.awaitTexts(161, listOf("title C", "album D", "artist B"))
    }

    /** A session of [pkg] playing [title] by [artist], among the active sessions. */
    private fun session(pkg: String, title: String, artist: String): MediaController {
        // A fresh MediaSession supplies the token, and the shadow then sets the package name,
        // metadata and playback state.
        val controller = MediaController(context, MediaSession(context, pkg).sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L)
                .build()
        )
        // The state is playing, at position 1000 ms and speed 1.
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1_000L, 1f).build())
        // The controller is added to the session manager shadow's controllers, where the sessions
        // listener can find it.
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        return controller
    }
}
