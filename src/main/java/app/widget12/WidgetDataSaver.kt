/*
 * Persists the stored record of one launcher widget from its renderer settings and data. save
 * looks up the record by widget id or starts a fresh one, overlays the fields refreshed on every
 * save, writes it on the IO dispatcher, and turns any thrown error into a logged failure result.
 */
package app.widget12

import app.launcher.widget.LauncherWidget
import data.LauncherWidgetRepository as WidgetDatabase
import app.launcher.widget.WidgetSize
import app.option.LoadResult
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.readDataVersion
import app.launcher.LauncherRendererAndData
import logging.Logger as Logger2
import app.option.Failure
import app.option.Success
import app.result.ResultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetDataSaver(
    private val widgetId: Int,
    private val widgetConfig: WidgetContentDefinition,
    private val widgetInfo: LauncherRendererAndData,
    private val widgetSource: WidgetData,
) {

    suspend fun save(): LoadResult<Unit> {
        val result: LoadResult<Unit> = try {
            val existingWidget = WidgetDatabase.findByAppWidgetId(widgetId)
            // With no stored record, creation time, widget key, zero size and zero version are set
            // only here; for an existing record the copy below keeps those fields.
            val baseWidget = existingWidget ?: LauncherWidget(
                appWidgetId = widgetId,
                rendererId = widgetConfig.configId,
                data = null,
                createTime = System.currentTimeMillis(),
                updateTime = System.currentTimeMillis(),
                widgetKey = widgetInfo.uid,
                lastSize = WidgetSize(width = 0, height = 0),
                locationV = widgetInfo.locationV,
                locationH = widgetInfo.locationH,
                dataVersion = 0L,
            )
            val widget = baseWidget.copy(
                rendererId = widgetConfig.configId,
                data = widgetConfig.encodeData(widgetSource),
                updateTime = System.currentTimeMillis(),
                locationV = widgetInfo.locationV,
                locationH = widgetInfo.locationH,
                dataVersion = widgetSource.readDataVersion(),
            )
            // The exception is never thrown; it only captures the caller's stack for the debug
            // log.
            Logger2.d { "insertOrUpdate: $widget \n${RuntimeException().stackTraceToString()}" }
            withContext(Dispatchers.IO) {
                WidgetDatabase.update(widget)
            }
            Success(Unit)
        } catch (exception: Throwable) {
            ResultUtils.failure(exception)
        }
        // Logged after the try so the same result is returned on both paths.
        if (result is Failure) {
            Logger2.e { "widgetForeUpdate  " + (result.error as Throwable).stackTraceToString() }
        }
        return result
    }
}
