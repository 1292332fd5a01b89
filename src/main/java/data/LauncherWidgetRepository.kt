package data

import app.launcher.LauncherRendererAndData
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget16.ThemeMode
import app.widget7.WidgetContentDefinition
import app.widget7.readDataVersion
import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The placed widgets' rows in the widget database, read and written off the main thread.
 */
object LauncherWidgetRepository {
    private val dao get() = WidgeetDB.databaseLazy.value.launcherWidgetDao()

    suspend fun findByAppWidgetId(appWidgetId: Int): LauncherWidget? = withContext(Dispatchers.IO) { dao.get(appWidgetId) }

    /** Where the widget sits in [mode]: as stored, or the default placement for a new widget. */
    suspend fun loadConfig(appWidgetId: Int, mode: ThemeMode): LaunchWidgetLocation {
        val widget = findByAppWidgetId(appWidgetId) ?: return DefaultConfig.defaultLocation
        return if (mode == ThemeMode.V) widget.locationV else widget.locationH
    }

    /** Stores a newly placed widget with its renderer, data and size. */
    suspend fun insertAtFirst(appWidgetId: Int, renderer: WidgetContentDefinition, repr: LauncherRendererAndData, size: WidgetSize) {
        val now = System.currentTimeMillis()
        update(
            LauncherWidget(
                appWidgetId = appWidgetId,
                rendererId = renderer.configId,
                data = renderer.encodeData(repr.data),
                createTime = now,
                updateTime = now,
                widgetKey = repr.uid,
                lastSize = size,
                locationV = repr.locationV,
                locationH = repr.locationH,
                dataVersion = repr.data.readDataVersion(),
            ),
        )
    }

    suspend fun update(widget: LauncherWidget) = withContext(Dispatchers.IO) { dao.insert(widget) }

    /** Records the size the launcher now gives [widget]. */
    suspend fun updateSize(widget: LauncherWidget, size: WidgetSize, appWidgetId: Int) =
        update(widget.copy(appWidgetId = appWidgetId, lastSize = size, updateTime = System.currentTimeMillis()))
}
