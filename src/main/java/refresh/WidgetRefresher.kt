package refresh

import app.core3.AppScope
import app.widget12.WidgetManager
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Refreshes the placed widgets, in the app's scope.
 */
object WidgetRefresher {
    /** Draws every placed widget again; [enabled] (everything unlocked) is what their content reads. */
    fun refresh(enabled: Boolean) {
        Logger.d { "refresh widgets, enabled = $enabled" }
        AppScope.SHARED_INSTANCE.launch { WidgetManager.refreshAll() }
    }
}
