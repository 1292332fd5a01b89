package calendar.palette

import android.graphics.Color
import app.color.hslColor

/**
 * The simple calendar's ready-made colour sets that ThemeDefaults draws from; declared nowhere, written from that caller:
 * a light card in each of 12 hues 0, 30, …, 330, with its date, week and selection in the hue (a guess).
 */
object PaletteColorPresets {
    @JvmField
    val all: List<CalendarPaletteColor> = (0 until 12).map {
        val h = 30.0 * it
        val ink = hslColor(h, .40f, .22f)
        val accent = hslColor(h, .65f, .45f)
        CalendarPaletteColor(hslColor(h, .45f, .94f), accent, ink, ink, accent, Color.WHITE, ink)
    }
}
