package app.widget

import app.coroutine.CoroutineUtils
import app.widget12.WidgetManager

/**
 * Waits one second, then refreshes the widget with its default update.
 */
suspend fun DelayedWidgetUpdate(widgetId: Int) {
    CoroutineUtils.delay(1000L)
    WidgetManager.updateWidgetDefault(widgetId)
}
