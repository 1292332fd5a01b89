package ads2

import android.graphics.Color
import app.color.hslColor
import calendar.palette2.CalendarSTNColors
import calendar.palette2.CalendarSTNData
import calendar.palette2.CalendarSTNPalette
import calendar.palette2.PaletteType
import clockwidget.Ana
import clockwidget.AnalogHand
import clockwidget.AnalogStn
import clockwidget.Palette
import e4.GlanceActions

/**
 * A random STN calendar for the home list, as ThemeDefaults.createDefaultLayout draws one: a hue of
 * 0, 10, …, 350, a random dial and hand in black on the calendar's background, flipped or not. The
 * palette types' colour tables are declared nowhere, so the colours are tints of the hue (a guess).
 */
object CalendarSTNFactory {
    @JvmStatic
    fun create(): CalendarSTNData {
        val hue = (0..35).random() * 10
        val h = hue.toDouble()
        val ink = hslColor(h, .30f, .20f)
        val accent = hslColor(h, .70f, .42f)
        val colors = CalendarSTNColors(ink, ink, hslColor(h, .35f, .93f), accent, hslColor(h, .15f, .60f), accent, Color.WHITE)
        val stn = AnalogStn(Ana.lazySerializer.value.random(), AnalogHand.lazySerializer.value.random(), Palette(Color.BLACK, colors.bgColor))
        return CalendarSTNData(CalendarSTNPalette(hue, colors, PaletteType(0)), stn, flip = GlanceActions.chance(0.5))
    }
}
