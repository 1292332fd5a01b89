/*
 * Starts a track through playTrack, places the album-art kind as widget 2001, and waits for the
 * bitmap it draws. The centre pixel of that bitmap must equal the centre pixel of the album bitmap
 * that the media registry holds for the session's package.
 */
package app.theme3

import android.app.Application
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.WidgetMediaRegistry
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The album-art player kind ("ed1abd80"), placed through the registry while a session plays, shows the track's cover. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class AlbumArtKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheTrackCover() {
        playTrack(context)

        widgets.placeKind("ed1abd80", 2001)
        val shown = widgets.awaitBitmap(2001)
        // !! fails the test if no registry entry exists for this package.
        val track = WidgetMediaRegistry["com.example.music"]!!.audio.albumBitmap
        // Comparing only centre pixels allows the two images to differ in size: a 300×300 cover
        // and a 150×150 image compare (150,150) with (75,75).
        assertEquals(track.getPixel(track.width / 2, track.height / 2), shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
