/*
 * Logs the widget's encoded data, and the caller's stack when log trees exist, then writes the
 * widget through the repository on the IO dispatcher.
 */
package app.widget13

import app.launcher.widget.LauncherWidget
import data.LauncherWidgetRepository
import logging.LogConfig as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWidgetJson(widgetData: LauncherWidget) {
    if (Logger.trees.isNotEmpty()) {
        Logger.d("insert json = ${widgetData.data}")
    }
    if (Logger.trees.isNotEmpty()) {
        // The RuntimeException is never thrown. It only captures the current stack for the log.
        Logger.d("insertOrUpdate: $widgetData \n${RuntimeException().stackTraceToString()}")
    }
    withContext(Dispatchers.IO) {
        LauncherWidgetRepository.update(widgetData)
    }
}
