package calendar.palette2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.analog.ui.AnalogContent
import app.widget7.ConfigWidgetDefinition
import calendar.CalendarStyle
import calendar.widget.CalendarWidgetComposables
import clockwidget.StnAnalogWidget

/**
 * The STN calendar widget kind, which the app registers with the renderer registry: its data is a
 * [CalendarSTNData], drawn as its analog clock ([AnalogContent]) beside this month in the palette's
 * colours; flip puts the month on the left.
 */
object CalendarStnWidget {
    /** The kind's renderer id (a guess: the recovered code names none for the STN calendar). */
    const val ID = "d3c7a915"

    /** A light palette of type 0 (a guess: the colour tables of the palette types are declared nowhere). */
    @JvmField
    val DEFAULT = CalendarSTNData(
        CalendarSTNPalette(
            210,
            CalendarSTNColors(
                0xFF263238.toInt(), 0xFF263238.toInt(), 0xFFECEFF1.toInt(), 0xFF1565C0.toInt(), 0xFF90A4AE.toInt(),
                0xFF1565C0.toInt(), 0xFFFFFFFF.toInt()
            ),
            PaletteType(0)
        ),
        StnAnalogWidget.DEFAULT,
    )

    @JvmField
    val definition = ConfigWidgetDefinition(
        ID,
        CalendarSTNData::class,
        DEFAULT,
        // the clock and the month side by side
        labelProvider = { 2 },
        previewRenderer = { _, data -> StnCalendar(data as CalendarSTNData) },
    )

    @Composable
    private fun StnCalendar(data: CalendarSTNData) {
        val size = LocalSize.current
        val colors = data.palette.colors
        val half = DpSize(size.width / 2, size.height)
        val clockSide = minOf(half.width, half.height)
        val clock = @Composable {
            Box(GlanceModifier.size(half.width, half.height), contentAlignment = Alignment.Center) {
                Box(GlanceModifier.size(clockSide, clockSide)) { AnalogContent(data.analogStn) }
            }
        }
        val month = @Composable {
            CalendarWidgetComposables.Month(
                half, Color(colors.dateColor),
                CalendarStyle(Color(colors.weekColor), Color(colors.dayColor), Color(colors.selectedTextColor), Color(colors.selectedColor))
            )
        }
        Row(GlanceModifier.fillMaxSize().background(ColorProvider(Color(colors.bgColor))), verticalAlignment = Alignment.CenterVertically) {
            if (data.flip) {
                month()
                clock()
            } else {
                clock()
                month()
            }
        }
    }
}
