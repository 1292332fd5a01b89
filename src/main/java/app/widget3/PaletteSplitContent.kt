/*
 * Splits a TopBottomBoxScope into two items, each a composable lambda around a PaletteSection.
 * Section 0 takes the given fraction and section 1 takes the remainder, so a fraction of 0.3 gives
 * 0.3 and 0.7.
 */
package app.widget3

import layoutscope.TopBottomBoxScope
import layoutscope.item
import app.theme.M303ScreenPalette as ScreenPalette
import androidx.compose.runtime.internal.composableLambdaInstance

/** Fills the top part ([fraction]) and the bottom part (the rest) with the palette sections. */
class PaletteSplitContent(val fraction: Double, val palette: ScreenPalette) : (TopBottomBoxScope) -> Unit {

    override fun invoke(scope: TopBottomBoxScope) {
        val topSection = PaletteSection(palette, 0)
        val topContent = composableLambdaInstance(-449691693, true, topSection)
        val topFraction = fraction
        scope.item(topFraction, 0, topContent)
        val bottomSection = PaletteSection(palette, 1)
        scope.item(1 - topFraction, 0, composableLambdaInstance(1176652540, true, bottomSection))
    }
}
