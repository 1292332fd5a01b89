package calendar.palette

import app.color.styleColors

/**
 * The calendar palette of [style] (0 to 6) at [hue]: the background, then the month, weekday and
 * day colours; the selected day is marked in the date colour with its number in the background
 * colour.
 */
fun calendarPalette(alpha: Double, hue: Int, style: Int, paletteMode: String): CalendarPalette {
    val c = styleColors(style, hue.toDouble(), 4)
    return CalendarPalette(
        hue = hue,
        alpha = alpha,
        paletteStyle = style,
        paletteColor = CalendarPaletteColor(c[0], c[1], c[2], c[3], c[1], c[0], c[1]),
        wallpaper = false,
        paletteMode = paletteMode,
    )
}
