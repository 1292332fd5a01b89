package ui.palette

import android.graphics.Color
import app.color.hslColor

/** A two-colour preset of the flip clock: [first] its ink, [second] its ground (ARGB). */
class ColorPair(@JvmField val first: Int, @JvmField val second: Int)

/** The flip clock's two-colour presets that the Clock page draws from. */
object ColorPairs {
    /**
     * Black on white, on light grey, then on a light tint of 18 hues 0, 20, …, 340 (as the
     * editor's two-colour defaults).
     */
    @JvmField
    val presets: List<ColorPair> =
        (listOf(Color.WHITE, 0xFFDCDCDC.toInt()) + (0 until 18).map { hslColor(20.0 * it, .6f, .85f) })
            .map { ColorPair(Color.BLACK, it) }
}
