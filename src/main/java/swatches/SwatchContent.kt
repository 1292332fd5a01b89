package swatches

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette

/** A swatch card's content (declared nowhere; written from app/ui6 ClockThemeComposablesKt PaletteSwatchRow): kind 11 shows [palette]'s hue in the [scheme] look; a click hands that palette to [listener]. */
class SwatchContent(private val scheme: DarkLight, private val palette: Palette, private val listener: (Palette) -> Unit, private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val picked = Palette.create(palette.hue, scheme, palette.alpha).copy(id = palette.id, paletteMode = palette.paletteMode)
        (@Composable { Box(Modifier.fillMaxSize().background(Color(picked.scheme.bg)).clickable { listener(picked) }) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
