package model

import kotlin.math.roundToInt

/**
 * How the home card shows its value (a share from 0 to 1): as a percentage, or as the 0-255 alpha
 * that it stands for.
 */
enum class DisplayState {
    Percent,
    Alpha;

    /** The value's text in this form: 0.45 is "45%" or "115". */
    fun format(value: Double): String = when (this) {
        Percent -> "${(value * 100).roundToInt()}%"
        Alpha -> "${(value * 255).roundToInt()}"
    }
}
