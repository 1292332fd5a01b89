/*
 * Looks up a widget's stored state by id and returns null if the lookup throws.
 */
package app.widget13

import app.launcher.widget.LauncherWidget
import app.widget12.WidgetManager

suspend fun fetchWidget(widgetId: Int): LauncherWidget? {
    return runCatching {
        WidgetManager.fetchWidgetState(widgetId)
    }.getOrNull()
}
