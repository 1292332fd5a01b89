/*
 * Plays a session with a solid blue 64×64 cover and waits for the media registry to take its
 * title. It then places the artwork widget with id 193 and polls the widget's views until an
 * ImageView holds a bitmap, whose middle pixel must be blue.
 */
package app.playback

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.widget.ImageView
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playSession
import app.media.widget.WidgetMediaRegistry
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The artwork widget, placed while a session plays, shows that track's cover. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class])
class ArtworkKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheCoverOfTheSessionThatPlays() {
        val cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        playSession(
            context,
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "title A")
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover)
                .build(),
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build(),
        )
        // The widget is placed only after the registry knows the playing track.
        awaitTrue { WidgetMediaRegistry["com.example.music"]?.audio?.name == "title A" }

        widgets.placeKind("6d1f4a83", 193)
        var shown: Bitmap? = null
        awaitTrue {
            // Takes the first ImageView whose drawable is a bitmap. A null result keeps the poll
            // going, including while the host has no view for 193 yet.
            shown = widgets.shadow.getViewFor(193)?.let { PlacedWidgets.views(it, ImageView::class.java) }
                ?.mapNotNull { it.drawable as? BitmapDrawable }?.firstOrNull()?.bitmap
            shown != null
        }
        // (32, 32) is the middle of the 64×64 cover.
        assertEquals(Color.BLUE, shown!!.getPixel(32, 32))
    }
}
