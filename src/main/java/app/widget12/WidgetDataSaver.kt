package app.widget12

import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetDatabase
import app.launcher.widget.WidgetSize
import app.option.LoadResult
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.readDataVersion
import app.launcher.LauncherRendererAndData
import app.shared.Logger2
import app.option.Failure
import app.option.Success
import app.results.ResultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetDataSaver(
    private val widgetId: Int,
    private val widgetConfig: WidgetContentDefinition,
    private val widgetInfo: LauncherRendererAndData,
    private val widgetSource: WidgetData,
) {

    suspend fun save(): LoadResult {
        val result: LoadResult = try {
            val existingWidget = WidgetRepository.getGlanceIds(widgetId)
            // A widget with no stored row gets a fresh one with zero size and version 0.
            val baseWidget = existingWidget ?: LauncherWidget(
                widgetId = widgetId,
                configId = widgetConfig.configId,
                data = null,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                renderer = widgetInfo.renderer,
                size = WidgetSize(width = 0, height = 0),
                locationV = widgetInfo.locationV,
                locationH = widgetInfo.locationH,
                version = 0L,
            )
            // On an existing row, createdAt, renderer and size are kept, while config, data,
            // locations and version are replaced.
            val widget = baseWidget.copy(
                configId = widgetConfig.configId,
                data = widgetConfig.dataEncoder(widgetSource),
                updatedAt = System.currentTimeMillis(),
                locationV = widgetInfo.locationV,
                locationH = widgetInfo.locationH,
                version = widgetSource.readDataVersion(),
            )
            // The stack trace of a new exception records which call path triggered the write.
            Logger2.d { "insertOrUpdate: $widget \n${RuntimeException().stackTraceToString()}" }
            withContext(Dispatchers.IO) {
                WidgetDatabase.insertOrUpdate(widget)
            }
            Success(Unit)
        } catch (exception: Throwable) {
            ResultUtils.failure(exception, exception)
        }
        if (result is Failure) {
            Logger2.e { "widgetForeUpdate  " + result.error.stackTraceToString() }
        }
        return result
    }
}
