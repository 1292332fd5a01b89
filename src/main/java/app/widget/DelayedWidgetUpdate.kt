/*
 * Waits one second, then refreshes the given widget through WidgetManager.
 */
package app.widget

import kotlinx.coroutines.delay
import app.widget12.WidgetManager

suspend fun DelayedWidgetUpdate(widgetId: Int) {
    delay(1000L)
    WidgetManager.updateWidgetDefault(widgetId)
}
