/*
 * Refreshes one widget: saves its renderer data on the IO dispatcher, then asks WidgetManager to
 * redraw it.
 */
package app.widget12

import app.launcher.LauncherRendererAndData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetRefreshJob(
    private val renderer: LauncherRendererAndData,
    private val portrait: Boolean,
    private val timestamp: Long,
) {

    suspend fun refresh() {
        val widgetId = renderer.appWidgetId
        withContext(Dispatchers.IO) {
            WidgetDataSaver(
                widgetId,
                renderer.renderer,
                renderer,
                renderer.data,
            ).save()
        }
        // Runs after the save finishes, even when saving failed, since its result is ignored.
        WidgetManager.updateWidget(widgetId, portrait, timestamp)
    }
}
