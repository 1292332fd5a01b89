/*
 * Builds a launcher widget record from a renderer and its data, then stores it. Building runs
 * inside LoadResult.runCaching, so an exception from encoding the data or reading its data version
 * gives a Failure, which is logged, and nothing is saved. A successful record is written through
 * saveWidget on the IO dispatcher. Each log call first checks that log trees are planted, so no
 * JSON encoding happens when logging is off.
 */
package app.widget13

import app.launcher.LauncherRendererAndData
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.option.Failure
import app.option.LoadResult
import app.option.getOrNull
import app.widget7.WidgetContentDefinition
import app.widget7.readDataVersion
import json.JsonConfig.json as appJson
import logging.LogConfig
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createWidget(
    appWidgetId: Int,
    renderer: WidgetContentDefinition,
    rendererAndData: LauncherRendererAndData,
    height: WidgetSize
) {
    val result = LoadResult.runCaching {
        // One timestamp feeds both createTime and updateTime, so a new record starts with them
        // equal.
        val now = System.currentTimeMillis()
        LauncherWidget(
            appWidgetId = appWidgetId,
            rendererId = renderer.configId,
            widgetKey = rendererAndData.uid,
            createTime = now, updateTime = now,
            data = renderer.encodeData(rendererAndData.data),
            lastSize = height,
            locationV = rendererAndData.locationV,
            locationH = rendererAndData.locationH,
            dataVersion = rendererAndData.data.readDataVersion()
        )
    }
    if (result is Failure) {
        if (LogConfig.trees.isNotEmpty()) {
            Logger.e((result.error as Throwable).stackTraceToString())
        }
    }

    val widget = result.getOrNull()
    if (LogConfig.trees.isNotEmpty()) {
        Logger.d("insert before\n $widget")
    }

    // A null widget means building failed, so the insert is skipped and the function returns
    // normally.
    if (widget != null) {
        if (LogConfig.trees.isNotEmpty()) {
            Logger.d("insert start\n ${appJson.encodeToString(LauncherWidget.serializer(), widget)}")
        }
        withContext(Dispatchers.IO) {
            saveWidget(widget)
        }

        if (LogConfig.trees.isNotEmpty()) {
            Logger.d("insert success\n ${appJson.encodeToString(LauncherWidget.serializer(), widget)}")
        }
    }
}
