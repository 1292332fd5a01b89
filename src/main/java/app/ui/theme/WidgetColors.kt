package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colours of the rate card and sheet (app/widget/rate; declared nowhere): background, text and the button. */
data class WidgetColors(val background: Color, val content: Color, val accent: Color)
