package app.palette

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette

/**
 * The album-art player's colours (ARGB): its background, accent, text and secondary text; declared nowhere, written
 * from app/albumart playerCard, which builds the fixed one (transparent, transparent, black, black at 80%).
 */
data class PlayerPalette(val background: Int, val accent: Int, val text: Int, val subText: Int) {
    companion object {
        /** A palette on [background] with [accent]; the text is black on a light background, white on a dark one. */
        fun of(background: Int, accent: Int): PlayerPalette {
            val light = (Color.red(background) * 299 + Color.green(background) * 587 + Color.blue(background) * 114) / 1000 > 128
            val text = if (light) Color.BLACK else Color.WHITE
            return PlayerPalette(background, accent, text, (text and 0x00FFFFFF) or (0xCC shl 24))
        }
    }
}

/**
 * Picks a background and an accent colour from a cover with up to [maxColors] palette colours (app/albumart); declared
 * nowhere. Guess: the four factors the callers pass are left unused; the dominant swatch is the background and the
 * vibrant (else muted) swatch the accent.
 */
class ColorExtractor(private val maxColors: Int) {
    @Suppress("UNUSED_PARAMETER")
    fun extract(bitmap: Bitmap, a: Float, b: Float, c: Float, d: Float): Pair<Int, Int> {
        val palette = Palette.from(bitmap).maximumColorCount(maxColors).generate()
        val background = palette.getDominantColor(Color.DKGRAY)
        return background to palette.getVibrantColor(palette.getMutedColor(background))
    }
}
