/*
 * Looks up a widget's stored info by id and returns it cast to LauncherRendererAndData, wrapping
 * the lookup in a LoadResult and unwrapping it with getOrThrow.
 */
package app.widget17

import app.launcher.LauncherRendererAndData
import app.result.ResultUtils
import app.option.LoadResult
import app.option.getOrThrow
import app.option.Success
import app.widget12.WidgetManager

class WidgetDataFetcher(
    private val widgetId: Int
) {

    suspend fun invokeSuspend(): LauncherRendererAndData? {
        val result: LoadResult<LauncherRendererAndData?> = try {
            val widget = WidgetManager.getWidgetInfo(widgetId)
            // A widget with no stored row yields a null result, not a failure.
            Success(widget?.let { it as LauncherRendererAndData })
        } catch (e: Throwable) {
            // Both lookup errors and a failed cast end up here as a failure result.
            ResultUtils.failure(e)
        }
        return result.getOrThrow()
    }
}
