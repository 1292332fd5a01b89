/*
 * Writes a widget record through the repository on the IO dispatcher. When log trees are planted,
 * it first logs the record with the caller's stack trace.
 */
package app.widget13

import app.launcher.widget.LauncherWidget
import data.LauncherWidgetRepository
import logging.LogConfig as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWidget(widget: LauncherWidget) {
    if (Logger.trees.isNotEmpty()) {
        Logger.d("insertOrUpdate: $widget \n${RuntimeException().stackTraceToString()}")
    }
    withContext(Dispatchers.IO) {
        LauncherWidgetRepository.update(widget)
    }
}
