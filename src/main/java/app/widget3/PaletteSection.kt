package app.widget3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.theme.M303ScreenPalette

/**
 * One part of the M303 screen in its palette (PaletteSplitContent's, declared nowhere; a guess from
 * its name and the palette's fields): part 0, the top, in bg1, any other part in bg2, at its entry's size.
 */
class PaletteSection(private val palette: M303ScreenPalette, private val part: Int) : (DpSize, Composer, Int) -> Unit {
    override fun invoke(size: DpSize, composer: Composer, changed: Int) {
        val color = if (part == 0) palette.bg1 else palette.bg2
        (@Composable { Box(GlanceModifier.size(size.width, size.height).background(Color(color))) {} } as (Composer, Int) -> Unit)(composer, 0)
    }
}
