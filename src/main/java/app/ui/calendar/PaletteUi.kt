/*
 * Draws palette widgets in Glance. The framed variant fills a panel with the scheme background at
 * the palette's alpha and hosts PaletteContent inside it. The bar variant fits a 1.9:1 box into
 * the widget size and hosts PaletteBarContent with a zero inset.
 */
package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import clock.material3.bean.ClockAnalogM3Data
import app.frame.WidgetFrame as ColorPanel
import app.util.minSide as baseLength
import app.util.withAlpha
import app.ui.calendar.CalendarContent as PaletteContent
import app.ui.calendar.CalendarBody as PaletteBarContent

object PaletteUi {

    @Composable
    fun drawPalette(palette: ClockAnalogM3Data) {
        var size = LocalSize.current
        val context = LocalContext.current

        // Padding is 1% of size.baseLength(), so a value of 200dp gives 2dp.
        val modifier = GlanceModifier.padding(size.baseLength() * .01f)
        val colors = palette.palette

        ColorPanel(
            size,
            Color(withAlpha(colors.scheme.bg, (colors.alpha * 255).toInt().coerceIn(0..255))),
            .15f,
            modifier,
            androidx.glance.layout.Alignment.Center,
        ) {
            PaletteContent(size, palette, context)
        }
    }

    @Composable
    fun drawPaletteBar(data_: ClockAnalogM3Data) {
        var size = LocalSize.current
        // Fit a 1.9:1 area inside the available size
        size = if (size.width < size.height * 1.9f) {
            DpSize(size.width, size.width / 1.9f)
        } else {
            DpSize(size.height * 1.9f, size.height)
        }
        // Multiplying by zero makes this inset always 0dp, so the padding below has no effect.
        val cornerRadius = size.baseLength() * .0f
        Box(
            GlanceModifier.width(size.width).height(size.height)
                .padding(cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            androidx.glance.layout.Alignment.Center,
        ) {
            PaletteBarContent(size, cornerRadius, data_)
        }
    }
}
