package color

import androidx.palette.graphics.Palette

class HslFilter(
    val target: Any,
    val mode: Int
) : Palette.Filter {

    /**
     * Mode 0 needs a FloatArray target and any other mode a PaletteColorChooser; a different type throws
     * ClassCastException.
     */
    override fun isAllowed(rgb: Int, hsl: FloatArray): Boolean {
        return when (mode) {
            // Hue is on a 0..360 circle, so differences near 360 count as close.
            0 -> {
                val diff = Math.abs(hsl[0] - (target as FloatArray)[0])
                (diff > 10f && diff < 350f)
            }

            else -> {
                !PaletteColorChooser.isLightnessExtreme(hsl)
            }
        }
    }
}
