/*
 * Checks that a placed volume widget shows the music stream volume as a whole percent and keeps
 * following it. The test first starts a playing session through playSession and waits until
 * WidgetMediaRegistry reports it playing. It then sets the volume and calls VolumeChangeReceiver,
 * and after that delivers a paused state through the session's callback. The widget placed
 * afterwards must therefore read a volume that outlived the rebuilt track. A second volume change,
 * with no new placement, checks that the widget updates by itself.
 */
package app.playback

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.PlaybackState
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playSession
import app.media.widget.VolumeChangeReceiver
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The volume widget shows the device's music volume (which the session's later callbacks keep on the track) and follows it. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class])
class VolumeKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheMusicVolumeAfterTheSessionChanges() {
        val controller = playSession(
            context,
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A").build(),
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build(),
        )
        // The getValue calls below throw if no entry exists, so the test waits until the session's
        // first state has been registered.
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == true }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        // The receiver is called by hand with the volume-changed action, so the registry learns
        // the new stream volume without waiting for a broadcast.
        VolumeChangeReceiver.onReceive(context, Intent("android.media.VOLUME_CHANGED_ACTION"))
        // the player pauses after the change: its callback rebuilds the track
        val paused = PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0L, 1f).build()
        // The controller's shadow state and the registered callback are both updated, so anything
        // that queries the controller afterwards agrees with what the callback was told.
        shadowOf(controller).setPlaybackState(paused)
        WidgetMediaRegistry.getValue("com.example.music").callback.onPlaybackStateChanged(paused)
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry.getValue("com.example.music").audio.isPlaying == false }

        widgets.placeKind("3b8e5d27", 192)
        // Integer division truncates: if the maximum were 15, 7 * 100 / 15 = 46, and the widget
        // must show "46%".
        val percent = 7 * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        widgets.awaitTexts(192, listOf("$percent%"))

        // the user turns the music down: the placed widget follows by itself
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // There is no placeKind this time, so the new text has to reach the widget through the
        // receiver alone.
        VolumeChangeReceiver.onReceive(context, Intent("android.media.VOLUME_CHANGED_ACTION"))
        widgets.awaitTexts(192, listOf("${3 * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}%"))
    }
}
