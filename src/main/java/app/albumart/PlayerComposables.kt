/*
 * Builds the player widget's Glance pieces from the current player state. playerCanvas keeps a
 * frame renderer across recompositions and hands it to BitmapCanvas. playerCard scales the
 * available size and derives a cache key from the album cover and track fields. It looks up a
 * palette for that key, computes one from the cover by style when the lookup gives nothing, and
 * draws a RoundedPanel in the palette's background around PlayerCardContent. The last three
 * functions each wrap a single content call in a container sized by sizeModifier.
 */
package app.albumart

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import app.audio.model.AudioItem
import app.cache.PaletteCache
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.palette.ColorExtractor
import app.palette.PlayerPalette
import app.editor2.PlayerWidgetHelper.resolvePlayerState as currentPlayerState
import app.media.widget.WidgetDefaults.createDefaultMedia as emptyAudioItem
import app.media.widget.WidgetDefaults.defaultArt as placeholderBitmap
import app.util.scaleSize
import app.widget.ui.BitmapCanvas
import app.widget.container.WidgetBackground as RoundedPanel
import app.widget.ui.playerFrameRenderer
import app.util.sizeModifier

@Composable
fun PlayerWidget.playerCanvas(style: Int) {
    val context = LocalContext.current
    // State may be null: audio then comes from emptyAudioItem(), while the null state itself is
    // still handed to the renderer.
    val state = currentPlayerState()
    val audio = state?.audio ?: emptyAudioItem()
    val size = LocalSize.current
    // The renderer is rebuilt only when one of context, audio, style or state changes; otherwise
    // the same draw object reaches BitmapCanvas.
    val draw = remember(context, audio, style, state) {
        playerFrameRenderer(context, audio, style, state)
    }
    BitmapCanvas(size = size, draw = draw)
}

@Composable
fun playerCard(player: PlayerV02) {
    val context = LocalContext.current
    var size = LocalSize.current
    val state = currentPlayerState()
    val audio = state?.audio ?: emptyAudioItem()
    // The defaults factor scales width and height alike and replaces LocalSize for everything
    // below, including the panel.
    size = PlayerWidget.defaults.sizeFactor(Unit).toFloat().let { scaleSize(it, it, size) }
    var cover: Bitmap? = null
    val bitmap: Bitmap? = audio.albumBitmap
    // Key from the cover's dimensions, a few sampled pixels and the track text
    val signature = if (bitmap == placeholderBitmap) {
        "-1"
    } else {
        // Any cover other than the placeholder must be non-null, since the !! throws otherwise.
        val width = bitmap!!.width
        val height = bitmap.height
        val pixels = if (width >= 1 && height >= 1) {
            // Converting the first pixel to Long makes the sum Long, so adding seven ARGB ints
            // cannot wrap; a 100x200 cover samples (0,0), (0,199), (99,0), (99,199), (50,100),
            // (50,66) and (20,150).
            val corners = bitmap.getPixel(0, 0).toLong() + bitmap.getPixel(0, height - 1) +
                bitmap.getPixel(width - 1, 0) + bitmap.getPixel(width - 1, height - 1)
            "${width}_${height}_${
                corners + bitmap.getPixel(width / 2, height / 2) + bitmap.getPixel(width / 2, height / 3) +
                    bitmap.getPixel((width * 0.2).toInt(), (height * 0.75).toInt())
            }"
        } else {
            "0"
        }
        // The track hash is appended as a decimal Int that can be negative; placeholder covers
        // skip this branch, so they all share "-1" whatever the track.
        pixels + (audio.title + audio.duration + audio.id + audio.album).hashCode()
    }
    // Appending the style keeps palettes apart per style: the placeholder with style 2 gives
    // "-12".
    val cacheKey = signature + player.style
    // Anything thrown by the lookup becomes Failure, which the next step treats like a null entry,
    // so a cache error falls through to computing a palette.
    val cached: LoadResult<PlayerPalette?> = try {
        Success(PaletteCache.cache.get(cacheKey))
    } catch (e: Throwable) {
        Failure(e)
    }
    // A computed palette is not written back to the cache here; only cacheKey is passed on to
    // PlayerCardContent.
    val palette = when (cached) {
        is Success -> cached.value
        is Failure -> null
    } ?: when (player.style) {
        // Styles 2 and 3 extract from the full cover with different float arguments; every other
        // style gets a fixed palette of two fully transparent entries and black at full and 80%
        // alpha.
        2 -> {
            val pair = ColorExtractor(24).extract(audio.albumBitmap, 1.0f, 0.5f, 0.0f, 0.7f)
            PlayerPalette.of(pair.first, pair.second)
        }
        3 -> {
            val pair = ColorExtractor(24).extract(audio.albumBitmap, 1.0f, 0.0f, 0.0f, 1.0f)
            PlayerPalette.of(pair.first, pair.second)
        }
        else -> {
            val black = Color(0xFF000000)
            PlayerPalette(
                Color(0).toArgb(),
                Color(0).toArgb(),
                black.toArgb(),
                black.copy(alpha = 0.8f).toArgb(),
            )
        }
    }
    RoundedPanel(size, Color(palette.background), 0.05f, GlanceModifier, Alignment.Center) {
        // cover starts null on every call because it is a plain local, not remembered, so the
        // returned value lasts only for this composition.
        cover = PlayerCardContent(cover, player, size, cacheKey, context, audio, palette)
    }
}

@Composable
fun albumBackdrop(size: DpSize, audio: AudioItem) {
    val context = LocalContext.current
    // Alpha 0 leaves the red background invisible.
    Column(
        modifier = sizeModifier(size).background(Color.Red.copy(alpha = 0.0f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The four-argument constructor selects section 0, and the Column's scope goes in as the
        // untyped scope argument.
        PlayerSectionRenderer(size, audio, context, 0)(this)
    }
}

@Composable
fun albumArtBox(size: DpSize, audio: AudioItem) {
    val context = LocalContext.current
    Box(modifier = sizeModifier(size), contentAlignment = Alignment.Center) {
        AlbumArtContent(size, context, audio)
    }
}

@Composable
fun paletteBackdrop(size: DpSize, audio: AudioItem, style: Int) {
    val context = LocalContext.current
    // Content is anchored top center; the green background has alpha 0.
    Box(
        modifier = sizeModifier(size).background(Color.Green.copy(alpha = 0.0f)),
        contentAlignment = Alignment.TopCenter,
    ) {
        PlayerStyleContent(style, size, audio)
    }
}
