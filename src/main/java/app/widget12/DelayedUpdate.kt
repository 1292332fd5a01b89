package app.widget12

import kotlinx.coroutines.CoroutineScope

/**
 * Requests an update of the widget [appWidgetId] through [WidgetManager.updateWidget]
 * with the values `true` and 500.
 */
class DelayedUpdate(val appWidgetId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every instance passes the same fixed arguments; only appWidgetId varies.
        WidgetManager.updateWidget(appWidgetId, true, 500)
    }
}
