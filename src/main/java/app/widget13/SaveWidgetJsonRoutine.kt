package app.widget13

import app.launcher.widget.LauncherWidget
import app.launcher.widget.DatabaseInsertTask
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This performs the same write as saveWidget, but also logs the data payload when a tree is
 * planted.
 */
suspend fun saveWidgetJson(widgetData: LauncherWidget) {
    if (Logger.trees.isNotEmpty()) {
        Logger.i("insert json = ${widgetData.data}")
    }
    if (Logger.trees.isNotEmpty()) {
        Logger.d("insertOrUpdate: $widgetData \n${RuntimeException().stackTraceToString()}")
    }
    withContext(Dispatchers.IO) {
        DatabaseInsertTask(widgetData).run()
    }
}
