package clock.material3.bean

import app.color.M3AnalogScheme

/**
 * The ready-made M3 clock schemes that the Clock page's random presets draw from (a palette of
 * DarkLight.UNSET keeps its scheme as given): the light and dark schemes of every 30th hue.
 */
object SchemeColors {
    @JvmField
    val colors: List<M3AnalogScheme> =
        (0 until 360 step 30).flatMap { hue -> listOf(DarkLight.LIGHT, DarkLight.DARK).map { Palette.create(hue, it, 1.0).scheme } }
}
