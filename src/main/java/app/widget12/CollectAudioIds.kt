/*
 * Looks up widget entries for a query off the main thread and returns their app widget ids.
 */
package app.widget12

import app.widget7.WidgetContentDefinition as WidgetQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectAudioIds(source: WidgetQuery): List<Int> {
    val entries = withContext(Dispatchers.Default) { WidgetEntryLookup(source).lookup() }

    return entries.map { it.appWidgetId }
}
