package app.color

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The hue (0 to 360) of the wallpaper's primary colour, or 0 when the system gives no wallpaper
 * colours or its wallpaper service cannot be reached.
 */
fun wallpaperHue(context: Context): Double {
    val colors = runCatching {
        WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
    }.getOrNull() ?: return 0.0
    val hsv = FloatArray(3)
    Color.colorToHSV(colors.primaryColor.toArgb(), hsv)
    return hsv[0].toDouble()
}

/** An opaque colour from a hue in degrees and saturation and lightness from 0 to 1. */
fun hslColor(hue: Double, saturation: Float, lightness: Float): Int =
    ColorUtils.HSLToColor(floatArrayOf(((hue % 360 + 360) % 360).toFloat(), saturation, lightness))

// The two-tone schemes in their built-in order, each as background saturation and lightness,
// then content saturation and lightness.
private val twoToneSchemes = linkedMapOf(
    "cf46631c" to floatArrayOf(0.25f, 0.12f, 0.30f, 0.92f),
    "dc4a738f" to floatArrayOf(0.30f, 0.95f, 0.35f, 0.20f),
    "20de685d" to floatArrayOf(0.70f, 0.45f, 0.20f, 0.97f),
    "7bb4a2a6" to floatArrayOf(0.55f, 0.85f, 0.60f, 0.30f),
    "2c1524f0" to floatArrayOf(0.10f, 0.05f, 0.80f, 0.60f),
    "29024b93" to floatArrayOf(0.05f, 0.99f, 0.80f, 0.45f),
    "bfe53144" to floatArrayOf(0.50f, 0.30f, 0.60f, 0.75f),
)

/**
 * The [size] colours of a two-tone [scheme] at [hue]: the background first, then the content
 * colours, each a further 24 degrees round the colour wheel. An unknown scheme is drawn as the
 * first one.
 */
fun schemeColors(scheme: String, hue: Double, size: Int): List<Int> {
    val tones = twoToneSchemes[scheme] ?: twoToneSchemes.values.first()
    return List(size) { index ->
        if (index == 0) hslColor(hue, tones[0], tones[1])
        else hslColor(hue + (index - 1) * 24.0, tones[2], tones[3])
    }
}

/**
 * The [size] colours of the two-tone scheme at position [style] of the built-in order, at [hue].
 */
fun styleColors(style: Int, hue: Double, size: Int): List<Int> =
    schemeColors(twoToneSchemes.keys.elementAtOrElse(style) { "" }, hue, size)
