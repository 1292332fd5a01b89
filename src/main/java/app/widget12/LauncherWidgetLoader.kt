package app.widget12

import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LauncherWidgetLoader {

    /**
     * Suspends until the DAO flow completes or the caller is cancelled; every emission re-applies
     * all entities.
     */
    suspend fun load() = withContext(Dispatchers.IO) {
        WidgeetDB.getInstance().launcherWidgetDao().getAll()
            .flowOn(Dispatchers.IO).collectLatest { entities ->
                entities.forEach { WidgetManager.updateWidgetState(it) }
            }
    }
}
