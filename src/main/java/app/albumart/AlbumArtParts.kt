package app.albumart

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem
import app.cache.PaletteCache
import app.palette.PlayerPalette
import app.util.sizeModifier

/*
 * The album-art player's parts that PlayerComposables and PlayerSectionRenderer call, declared nowhere, written from
 * those callers in their plainest form (guesses: what each shows; PlayerCardContent keeps the palette under its key).
 */

/** The player widget's defaults: its size factor (1, the whole widget). */
class PlayerWidget {
    fun sizeFactor(@Suppress("UNUSED_PARAMETER") unit: Unit): Float = 1f

    companion object {
        val defaults = PlayerWidget()
    }
}

/** The cover of [audio] at [size]. */
@Composable
fun AlbumArtContent(size: DpSize, @Suppress("UNUSED_PARAMETER") context: Context, audio: AudioItem) {
    Image(ImageProvider(audio.albumBitmap), audio.title, sizeModifier(size), contentScale = ContentScale.Crop)
}

/** The cover of [album] at [size] for the section [section]. */
@Composable
fun AlbumArtContent(album: AudioItem, size: DpSize, context: Context, @Suppress("UNUSED_PARAMETER") section: Int) {
    AlbumArtContent(size, context, album)
}

/**
 * The card's content: the cover over the title and artist in the palette's text colours. It keeps [palette] under
 * [cacheKey] and returns the cover it drew.
 */
@Composable
fun PlayerCardContent(
    @Suppress("UNUSED_PARAMETER") cover: Bitmap?,
    @Suppress("UNUSED_PARAMETER") player: PlayerV02,
    size: DpSize,
    cacheKey: String,
    @Suppress("UNUSED_PARAMETER") context: Context,
    audio: AudioItem,
    palette: PlayerPalette,
): Bitmap? {
    PaletteCache.cache.put(cacheKey, palette)
    val artSize = DpSize(size.height * 0.6f, size.height * 0.6f)
    Column(GlanceModifier.fillMaxWidth()) {
        Image(ImageProvider(audio.albumBitmap), audio.title, sizeModifier(artSize), contentScale = ContentScale.Crop)
        Text(audio.title, maxLines = 1, style = TextStyle(ColorProvider(Color(palette.text)), (size.height.value * 0.1f).sp, FontWeight.Bold))
        Text(audio.artist.orEmpty(), maxLines = 1, style = TextStyle(ColorProvider(Color(palette.subText)), (size.height.value * 0.08f).sp))
    }
    return audio.albumBitmap
}

/** The cover of [audio] at [size] for the style [style]. */
@Composable
fun PlayerStyleContent(@Suppress("UNUSED_PARAMETER") style: Int, size: DpSize, audio: AudioItem) {
    Image(ImageProvider(audio.albumBitmap), audio.title, sizeModifier(size), contentScale = ContentScale.Crop)
}
