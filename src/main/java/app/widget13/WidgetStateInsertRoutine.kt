package app.widget13

import android.content.Context
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetHeight
import app.launcher.widget.DatabaseInsertTask
import app.util.Logger
import app.widget12.WidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun insertWidgetState(
    state: LauncherWidget,
    timeMillis: Long,
    context: Context,
    widgetId: Int

) {

    // Height is recomputed from timeMillis, so the height in the passed-in state is never stored.
    val updatedWidget = state.copy(
        height = WidgetHeight.of(timeMillis, context)
    )

    // The stack trace is built only when a log tree is planted.
    if (Logger.trees.isNotEmpty()) {
        Logger.d("insertOrUpdate: $updatedWidget \n${RuntimeException().stackTraceToString()}")
    }
    withContext(Dispatchers.IO) {
        DatabaseInsertTask(updatedWidget).run()
    }
    // The widget refresh runs one second after the write finishes.
    delay(1000L)
    WidgetManager.updateWidget(widgetId, false, 0L)
}
