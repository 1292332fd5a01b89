package app.widget.theme

/** The colours of a week's seven days (ARGB), Sunday first, as the settings' day-colour list shows them. */
class WidgetTheme(val dayColors: IntArray)
