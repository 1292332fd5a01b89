package app.calendar.palette

import android.content.Context
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import calendar.palette.calendarPalette

/**
 * The palettes the calendar palette screen offers (declared nowhere; a guess from its name and
 * call): one for each preset style, at hue 0 in the scheme mode.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun loadSavedPalettes(context: Context): List<CalendarPalette> =
    PaletteStyle.values.map { calendarPalette(1.0, 0, it.value, "ac9f5597") }
