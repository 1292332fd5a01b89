package app.widget17

import app.launcher.LauncherRendererAndData
import app.launcher.ResultUtils
import app.launcher.WidgetRenderer
import app.option.LoadResult
import app.option.Success
import app.widget12.WidgetManager

class WidgetDataFetcher(
    private val widgetId: Int
) {

    suspend fun invokeSuspend(): LauncherRendererAndData? {
        val result: LoadResult<LauncherRendererAndData?> = try {
            val widget = WidgetManager.getGlanceIds(widgetId)
            // A widget with no glance ids yields a null result, not a failure.
            Success(widget?.let { WidgetRenderer.create(it) })
        } catch (e: Throwable) {
            ResultUtils.failure(e, e)
        }
        // Failures caught above come back out through getOrThrow instead of as null.
        return result.getOrThrow()
    }
}
