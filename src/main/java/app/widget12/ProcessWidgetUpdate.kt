package app.widget12

import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlinx.coroutines.CoroutineScope

/**
 * A background action that runs [WidgetManager.processWidgetUpdate] for the given
 * [appWidgetId] with the provided [label], [renderer] and [data].
 */
class ProcessWidgetUpdate(val appWidgetId: Int, val data: WidgetData, val renderer: WidgetContentDefinition, val label: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The argument order differs from the constructor: label comes second and data comes last.
        WidgetManager.processWidgetUpdate(appWidgetId, label, renderer, data)
    }
}
