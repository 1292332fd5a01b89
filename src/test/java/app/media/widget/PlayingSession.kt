package app.media.widget

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import com.garrerex.host.awaitTrue
import com.garrerex.notification.NotificationService
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Starts the player widgets' tests from no followed player: grants the app's notification listener,
 * makes com.example.music's session play [metadata] in [state] and lets the app follow the sessions.
 * Each test then waits for the entry it needs.
 */
fun playSession(context: Context, metadata: MediaMetadata, state: PlaybackState): MediaController {
    WidgetMediaMap.clear()
    ReflectionHelpers.setStaticField(MediaWidgetManager::class.java, "sessionManager", null)
    shadowOf(context.getSystemService(NotificationManager::class.java))
        .setNotificationListenerAccessGranted(ComponentName(context, NotificationService::class.java), true)
    val controller = MediaController(context, MediaSession(context, "com.example.music").sessionToken)
    shadowOf(controller).setPackageName("com.example.music")
    shadowOf(controller).setMetadata(metadata)
    shadowOf(controller).setPlaybackState(state)
    shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
    MediaWidgetManager.registerSessionsListener(context)
    return controller
}

/** Plays "title A" by "artist B" as [playSession] does and waits until the app follows it as playing. */
fun playTrack(context: Context) {
    playSession(
        context,
        MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "artist B").build(),
        PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build(),
    )
    awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == true }
}
