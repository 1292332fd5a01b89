package app.widget12

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.glance.text.Text
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import com.garrerex.db.WidgeetDB
import data.LauncherWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Widgets placed on a home screen in a test: Robolectric's AppWidgetManager binds a receiver of the
 * app to an id at a size, the widget database holds its row, and Glance's sessions run on
 * WorkManager and the main looper as on a device. The app's startup runs once a process, so its
 * context (RendererRegistry.appContext, AppContextHolder) is the first test's Application: widgets
 * are placed there.
 */
class PlacedWidgets {
    val context: Context = RendererRegistry.appContext
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    val shadow = shadowOf(appWidgetManager)

    init {
        // Glance runs each widget's session as unique work
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        RendererRegistry.registerRenderers(hashMapOf(NAME_RENDERER to RendererRegistry.specsById.getValue("5be24c60")))
    }

    /** Binds [receiver] to [id], as the launcher does when the widget is placed at [size]. */
    fun place(receiver: Class<*>, id: Int, size: DpSize) {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        shadow.addInstalledProvider(info)
        shadow.bindAppWidgetId(id, info.provider)
        appWidgetManager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size.width.value.toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, size.width.value.toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size.height.value.toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, size.height.value.toInt())
        })
    }

    private val placed = mutableSetOf<Int>()

    /** Removes the rows of the widgets placed here: the widget database lives as long as the process. */
    fun removeAll() = runBlocking(Dispatchers.IO) {
        placed.forEach { WidgeetDB.databaseLazy.value.launcherWidgetDao().delete(it) }
    }

    /** Stores the row of widget [id]: the test renderer showing [name], last drawn at [size]. */
    fun store(id: Int, name: String, size: DpSize) = runBlocking {
        placed += id
        LauncherWidgetRepository.update(
            LauncherWidget(
                id, NAME_RENDERER.configId, NAME_RENDERER.encodeData(ConfigRendererObj(name)), 1, 1, "key$id",
                WidgetSize.from(size, context), DefaultConfig.defaultLocation, DefaultConfig.defaultLocation, 0,
            ),
        )
    }

    /** The texts that the launcher shows for widget [id] once they equal [expected]; fails after 10 s. */
    fun awaitTexts(id: Int, expected: List<String>): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = shadow.getViewFor(id)?.let(::texts)
            if (shown == expected) return shown
            Thread.sleep(20)
        }
        error("widget $id shows $shown, not $expected")
    }

    companion object {
        /** A renderer that draws the name its data holds. */
        val NAME_RENDERER = ConfigWidgetDefinition(
            "7e57ab1e", ConfigRendererObj::class, ConfigRendererObj("x"), labelProvider = { 1 },
            previewRenderer = { _, data -> Text((data as ConfigRendererObj).name) },
        )

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
