/*
 * Plays a 200-second track positioned at 50 seconds and waits for the registry to hold that
 * position. It then places the progress widget with id 191 and waits for its title and its
 * elapsed-over-total text.
 */
package app.playback

import android.media.MediaMetadata
import android.media.session.PlaybackState
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playSession
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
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
        // The last argument is the position's update time, 1 ms.
        playSession(
            context,
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build(),
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 50_000L, 1f, 1L).build(),
        )
        // The widget is placed only after the registry holds the 50,000 ms position, so it renders
        // from that state.
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.position == 50_000L }

        widgets.placeKind("2d9f6a15", 191)
        // 50,000 ms is 0:50, and 200,000 ms is 3:20 (200 s = 3 × 60 + 20).
        widgets.awaitTexts(191, listOf("title A", "0:50 / 3:20"))
    }
}
