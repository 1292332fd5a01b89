package app.widget.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes that grow with the widget: a size given for a 100 dp reference, scaled to the one at hand. */
object DynamicFontCalculator {
    /** [baseSp] scaled from 100 dp to [referenceDp], times [scale] when one is given. */
    fun calculateScaledFontSize(referenceDp: Float, scale: Float?, baseSp: Float): TextUnit =
        (baseSp * referenceDp / 100f * (scale ?: 1f)).sp
}
