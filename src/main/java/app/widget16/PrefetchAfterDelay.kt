/*
 * Asks WidgetManager to update the widget for sizeLevel, passing true and 500L.
 */
package app.widget16

import app.widget12.WidgetManager as WidgetRepository

suspend inline fun PrefetchAfterDelay(sizeLevel: Int) {
    val repo = WidgetRepository
    repo.updateWidget(sizeLevel, true, 500L)
}
