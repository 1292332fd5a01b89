/*
 * Keeps WidgetManager.widgetStates in step with the launcher widget table.
 */
package app.widget12

import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LauncherWidgetLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Suspends for as long as the DAO flow emits. Each emission is posted as a map keyed by
     * appWidgetId, and for a duplicate id the last entity wins.
     */
    suspend fun load() = withContext(Dispatchers.IO) {
        WidgeetDB.getInstance().launcherWidgetDao().observeAll()
            .flowOn(Dispatchers.IO).collectLatest { entities ->
                WidgetManager.widgetStates.postValue(entities.associateBy { it.appWidgetId })
            }
    }
}
