/*
 * Replaces the widget's lastSize with the given DpSize, converted with the context, and writes the
 * record on the IO dispatcher. After a one-second delay it asks WidgetManager to update the widget
 * with the given id.
 */
package app.widget13

import android.content.Context
import app.launcher.widget.LauncherWidget
import androidx.compose.ui.unit.DpSize
import app.launcher.widget.WidgetSize
import data.LauncherWidgetRepository
import logging.LogConfig as Logger
import app.widget12.WidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun insertWidgetState(
    state: LauncherWidget,
    size: DpSize,
    context: Context,
    widgetId: Int

) {

    // The size stored is the one given (in pixels), not the one the passed-in state holds.
    val updatedWidget = state.copy(
        lastSize = WidgetSize.from(size, context)
    )

    if (Logger.trees.isNotEmpty()) {
        Logger.d("insertOrUpdate: $updatedWidget \n${RuntimeException().stackTraceToString()}")
    }
    withContext(Dispatchers.IO) {
        LauncherWidgetRepository.update(updatedWidget)
    }
    // withContext suspends until the write returns, so the refresh always follows the stored
    // update, plus a further second.
    delay(1000L)
    WidgetManager.updateWidget(widgetId, false, 0L)
}
