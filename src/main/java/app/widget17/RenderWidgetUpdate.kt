package app.widget17

import android.content.Context
import app.widget12.WidgetManager

/** Draws widget [widgetId] again with its default update (as app/widget DelayedWidgetUpdate does). */
class RenderWidgetUpdate(private val context: Context, private val widgetId: Int) {
    suspend fun invokeSuspend() {
        WidgetManager.updateWidgetDefault(widgetId)
    }
}
