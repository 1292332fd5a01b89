package app.theme

import androidx.compose.ui.graphics.Color

/** The rate sheet's colours built from one seed colour (app/widget/rate RateDialogHost; declared nowhere). */
data class ThemeColors(val primary: Color, val onPrimary: Color, val container: Color) {
    companion object {
        fun fromArgb(argb: Int): ThemeColors {
            val primary = Color(argb)
            return ThemeColors(primary, Color.White, primary.copy(alpha = 0.15f))
        }
    }
}
