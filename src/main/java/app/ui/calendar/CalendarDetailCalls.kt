@file:JvmName("CalendarDetailCalls")

package app.ui.calendar

import androidx.compose.ui.graphics.Color
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.Palette

/**
 * Kotlin callers for CalendarDetailContent.java, which cannot call a data class's copy$default nor
 * Color.copy-wmQWz5c (a hyphen in its JVM name).
 */

/** [data] with [palette] in place of its own (copy$default mask 126). */
fun withPalette(data: ClockAnalogM3Data, palette: Palette): ClockAnalogM3Data = data.copy(palette = palette)

/** [palette] with [wallpaper] set (copy$default mask 111). */
fun withWallpaper(palette: Palette, wallpaper: Boolean): Palette = palette.copy(wallpaper = wallpaper)

/** [data] with [border] set (copy$default mask 95). */
fun withBorder(data: ClockAnalogM3Data, border: Boolean): ClockAnalogM3Data = data.copy(border = border)

/** The colour [argb] at [alpha], as a packed Color. */
fun colorWithAlpha(alpha: Float, argb: Int): Long = Color(argb).copy(alpha = alpha).value.toLong()
