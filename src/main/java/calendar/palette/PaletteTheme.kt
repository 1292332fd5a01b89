package calendar.palette

/** A calendar palette as a preview shows it: in the dark or the light theme. */
data class PaletteTheme(val dark: Boolean, val palette: CalendarPalette)
