package calendar.stn

import android.graphics.Color
import app.color.hslColor
import calendar.palette2.CalendarSTNColors

/**
 * The STN calendar's colours for a palette type and hue (ThemeDefaults' random STN calendar). The palette types' colour
 * tables are declared nowhere: written from the caller, every type gives tints of the hue (a guess).
 */
object CalendarSTNColorsCompanion {
    @JvmStatic
    fun create(type: Int, hue: Int): CalendarSTNColors {
        val h = hue.toDouble()
        val ink = hslColor(h, .30f, .20f)
        val accent = hslColor(h, .70f, .42f)
        return CalendarSTNColors(ink, ink, hslColor(h, .35f, .93f), accent, hslColor(h, .15f, .60f), accent, Color.WHITE)
    }
}
