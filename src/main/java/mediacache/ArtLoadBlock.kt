package mediacache

import app.audio.model.Audio
import app.media.art.AlbumArtRepository
import app.media.widget.WidgetDefaults
import app.media.widget.WidgetMediaRegistry
import app.widget12.RendererRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the album art of [audio], which still shows the default picture, and puts it into the
 * entry of the player [pkg] if that entry still holds the same track with the default picture.
 */
class ArtLoadBlock(private val pkg: String, private val audio: Audio) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val art = AlbumArtRepository.loadAlbumArt(pkg, audio, RendererRegistry.appContext) ?: return
        WidgetMediaRegistry.updateWidget(pkg) { media ->
            if (media.audio.id == audio.id && media.audio.albumBitmap == WidgetDefaults.defaultArt) {
                media.copy(audio = media.audio.copy(albumBitmap = art))
            } else {
                media
            }
        }
    }
}
