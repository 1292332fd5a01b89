package app.widget5

import androidx.compose.ui.graphics.Color

/**
 * One look of the Theme clock widget: where its text sits ([textOffset], fractions of the frame's
 * width and height from its top start), its background picture, that picture's width-to-height
 * ratio and the text colour.
 */
data class WidgetTheme(
    val textOffset: Pair<Float, Float>,
    val backgroundRes: Int,
    val aspectRatio: Float,
    val textColor: Color,
)
