package app.selection

/** The placed widgets picked while selecting (LauncherType.SELECT); a picked widget is drawn framed. */
object WidgetSelection {
    private val selected = mutableSetOf<Int>()

    fun isSelected(widgetId: Int): Boolean = widgetId in selected

    fun select(widgetId: Int, picked: Boolean) {
        if (picked) selected.add(widgetId) else selected.remove(widgetId)
    }
}
