/*
 * Loads launcher widget items on the IO dispatcher, keyed by app widget id.
 */
package app.widget12

import app.launcher.widget.LauncherWidget
import app.launcher.widget.LoadAllItemsTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioIdMapper(): Map<Int, LauncherWidget> {
    val items = withContext(Dispatchers.IO, LoadAllItemsTask(2, null) as suspend CoroutineScope.() -> List<LauncherWidget>)
    // On duplicate ids, the last item wins.
    return items.associateBy { it.appWidgetId }
}
