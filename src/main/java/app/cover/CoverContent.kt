package app.cover

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import app.audio.model.AudioItem
import app.palette.PlayerPalette
import app.util.sizeModifier

/**
 * The album-art player's cropped cover (app/albumart PlayerSectionRenderer's last section), declared nowhere, written
 * from that caller. Guess: the cover fills the section; the track and palette add nothing in this plain form.
 */
@Composable
fun CoverContent(
    cover: Bitmap,
    size: DpSize,
    @Suppress("UNUSED_PARAMETER") context: Context,
    album: AudioItem,
    @Suppress("UNUSED_PARAMETER") palette: PlayerPalette,
) {
    Image(ImageProvider(cover), album.title, sizeModifier(size), contentScale = ContentScale.Crop)
}
