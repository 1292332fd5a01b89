package app.widget13

import app.launcher.LauncherRendererAndData
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetHeight
import app.option.Failure
import app.option.LoadResult
import app.widget13.WidgetRenderer
import app.renderer.readDataVersion
import app.serialization.appJson
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createWidget(
    appWidgetId: Int,
    renderer: WidgetRenderer,
    rendererAndData: LauncherRendererAndData,
    height: WidgetHeight
) {
    // Both timestamp arguments get the same now value.
    val result = LoadResult.runCaching {
        val now = System.currentTimeMillis()
        LauncherWidget(
            appWidgetId,
            renderer.definition(),
            renderer.createKey(rendererAndData.config),
            now, now,
            rendererAndData.data,
            height,
            rendererAndData.locationV,
            rendererAndData.locationH,
            rendererAndData.config.readDataVersion()
        )
    }
    // A failed build is only logged. Nothing is written, and nothing is thrown to the caller.
    if (result is Failure) {
        if (Logger.trees.isNotEmpty()) {
            Logger.e(result.error.stackTraceToString())
        }
    }

    // This is null exactly when the build above failed.
    val widget = result.getOrNull()
    if (Logger.trees.isNotEmpty()) {
        Logger.i("insert before\n $widget")
    }

    if (widget != null) {
        // JSON encoding happens only while logging is on, so it costs nothing otherwise.
        if (Logger.trees.isNotEmpty()) {
            Logger.i("insert start\n ${appJson.encodeToString(LauncherWidget.serializer(), widget)}")
        }
        withContext(Dispatchers.IO) {
            saveWidget(widget)
        }

        if (Logger.trees.isNotEmpty()) {
            Logger.i("insert success\n ${appJson.encodeToString(LauncherWidget.serializer(), widget)}")
        }
    }
}
