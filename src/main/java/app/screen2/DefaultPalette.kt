package app.screen2

import androidx.compose.ui.graphics.Color

/**
 * The colour picker's swatch grid, 12 columns by 10 rows: a row of greys from white to black, then
 * nine rows of the twelve hues (every 30°), from pale to deep.
 */
object DefaultPalette {
    const val columns = 12

    val colors: List<Color> = List(columns) { i -> Color.hsv(0f, 0f, 1f - i / (columns - 1f)) } +
        listOf(0.2f to 1f, 0.4f to 1f, 0.6f to 1f, 0.8f to 1f, 1f to 1f, 1f to 0.8f, 1f to 0.6f, 1f to 0.45f, 1f to 0.3f)
            .flatMap { (saturation, value) -> List(columns) { i -> Color.hsv(i * 30f, saturation, value) } }
}
