package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.picker.Hsv

/**
 * The colour picker's conversion of a colour into its [Hsv] state (hue 0..360, saturation, value
 * and alpha 0..1).
 */
object HsvConverter {

    /**
     * The HSV of [color] (a Compose Color's packed value). A grey has no hue of its own and black no
     * saturation: those keep the picker's current [hue] and [saturation] (0 when none is given),
     * marked undefined, so the picker's handles stay where they were.
     */
    @JvmStatic
    fun updateHsv(color: Long, hue: Float?, saturation: Float?): Hsv {
        val srgb = Color(color.toULong()).convert(ColorSpaces.Srgb)
        val r = srgb.red
        val g = srgb.green
        val b = srgb.blue
        val max = maxOf(r, g, b)
        val delta = max - minOf(r, g, b)
        val hueDefined = delta > 0f
        val satDefined = max > 0f
        var h = 0f
        if (hueDefined) {
            h = when (max) {
                r -> 60f * ((g - b) / delta)
                g -> 60f * ((b - r) / delta + 2f)
                else -> 60f * ((r - g) / delta + 4f)
            }
            if (h < 0f) h += 360f
        }
        return Hsv(
            if (hueDefined) h else hue ?: 0f,
            if (satDefined) delta / max else saturation ?: 0f,
            max,
            srgb.alpha,
            hueDefined,
            satDefined
        )
    }

    /** Whether [state], a boxed Compose Color, is the colour packed in [color]. */
    @JvmStatic
    fun isColor(state: Any?, color: Long): Boolean = (state as Color).value == color.toULong()
}
