package app.media.widget

import android.graphics.BitmapFactory
import app.audio.model.AudioItem
import app.widget12.RendererRegistry

object WidgetDefaults {

    /**
     * Decoded once, on first use of this object, and shared by every default item.
     */
    private val defaultArt = run {
        val context = RendererRegistry.getAppContext()
        qc.f_2.K(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_audio_player_album_art_portrait
            )
        )
    }

    /**
     * Used as the starting audio for a new entry, before any metadata has arrived.
     */
    fun createDefaultMedia() = AudioItem(
        id = "",
        isActive = false,
        title = "Music Player",
        artist = "widgeet",
        album = "widgeet",
        genre = "",
        duration = "",
        userSpecifiedArtwork = defaultArt,
        isUserArtworkUsed = false,
        positionText = ""
    )
}
