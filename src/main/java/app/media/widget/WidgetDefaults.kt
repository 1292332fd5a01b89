/*
 * Supplies the placeholder Audio for new widget entries. The art is decoded from app resources
 * once, on first access, as an immutable ARGB_8888 copy.
 */
package app.media.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.audio.model.Audio
import app.widget12.RendererRegistry
import com.garrerex.R

object WidgetDefaults {

    val defaultArt = run {
        val context = RendererRegistry.appContext
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_audio_player_album_art_portrait
        ).copy(Bitmap.Config.ARGB_8888, false)
    }

    /**
     * Returns a new inactive, not-playing Audio on each call, all sharing defaultArt.
     */
    fun createDefaultMedia() = Audio(
        id = "",
        isActive = false,
        name = "Music Player",
        artist = "widgeet",
        album = "widgeet",
        author = "",
        uri = "",
        albumBitmap = defaultArt,
        isPlaying = false,
        pkg = ""
    )
}
