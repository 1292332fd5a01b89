@file:JvmName("ThemeDefaultsCalls")

package ads2

import calendar.palette2.CalendarSTNColors
import calendar.palette2.CalendarSTNPalette
import calendar.palette2.PaletteType

/** Kotlin caller for ThemeDefaults' Java, which cannot call a constructor taking a value class (PaletteType). */
fun stnPalette(hue: Int, colors: CalendarSTNColors, type: Int): CalendarSTNPalette = CalendarSTNPalette(hue, colors, PaletteType(type))
