package app.widget12

import analytics.event.AppContextHolder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.text.Text
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LauncherWidget
import app.core3.AppScope
import app.launcher.widget.WidgetSize
import app.widget.LocalWidgetData
import app.widget.LocalWidgetIntent
import app.widget.LocalWidgetRenderer
import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import app.widget7.WidgetContentDefinition
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.db.WidgeetDB
import com.garrerex.host.awaitTrue
import com.garrerex.host.showContent
import data.LauncherWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import locals.LocalWidgetUid
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Widgets placed on a home screen in a test: Robolectric's AppWidgetManager binds a receiver of the
 * app to an id at a size, the widget database holds its row, and Glance's sessions run on
 * WorkManager and the main looper as on a device. Each test creates the app anew, while the
 * process's singletons (WorkManager, WidgetManager's AppWidgetManager) keep the first test's: as in a
 * process that starts once, they are pointed at this test's application, and so is RendererRegistry,
 * which other tests point elsewhere.
 */
class PlacedWidgets {
    val context: Context = AppContextHolder.application.also { RendererRegistry.appContext = it }
    private val appWidgetManager = AppWidgetManager.getInstance(context)
    val shadow = shadowOf(appWidgetManager)

    init {
        // Glance runs each widget's session as unique work, here for this test's application
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        ReflectionHelpers.setField(WidgetManager.appWidgetManager, "_value", appWidgetManager)
        RendererRegistry.registerRenderers(hashMapOf(NAME_RENDERER to RendererRegistry.specsById.getValue("5be24c60")))
    }

    /** Binds [receiver] to [id], as the launcher does when the widget is placed at [size]. */
    fun place(receiver: Class<*>, id: Int, size: DpSize) {
        placed += id
        bind(appWidgetManager, ComponentName(context, receiver), id, size)
    }

    /** Places the registry's kind [rendererId] as 4x2 widget [id] and draws it at the kind's default data. */
    fun placeKind(rendererId: String, id: Int) {
        val kind = RendererRegistry.getRenderer(rendererId)!!
        place(AppWidget4x2::class.java, id, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", kind, kind.defaultData) }
    }

    private val placed = mutableSetOf<Int>()

    /** The app scope's work that ran before this test. */
    private val running = AppScope.SHARED_INSTANCE.coroutineContext.job.children.toSet()

    /**
     * Takes the widgets placed here off the home screen and out of the widget database: both live
     * as long as the process, and refreshAll draws every widget bound. What the test started in the
     * app's scope (a widget's refresh, whose second pass waits 300 ms) ends first (for up to a second,
     * as some of that work runs as long as the app does): left running,
     * it draws a removed widget, finds no row, and takes the widget that a later pin request leaves
     * pending (or stores a row for the removed id).
     */
    fun removeAll() = runBlocking(Dispatchers.IO) {
        withTimeoutOrNull(1_000) { (AppScope.SHARED_INSTANCE.coroutineContext.job.children - running).forEach { it.join() } }
        val bound = ReflectionHelpers.getField<MutableMap<Int, Any>>(shadow, "widgetInfos")
        placed.forEach {
            bound.remove(it)
            WidgeetDB.databaseLazy.value.launcherWidgetDao().delete(it)
        }
    }

    /** Stores the row of widget [id]: [renderer] showing [name], last drawn at [size]. */
    fun store(id: Int, name: String, size: DpSize, renderer: WidgetContentDefinition = NAME_RENDERER) = runBlocking {
        LauncherWidgetRepository.update(
            LauncherWidget(
                id, renderer.configId, renderer.encodeData(ConfigRendererObj(name)), 1, 1, "key$id",
                WidgetSize.from(size, context), DefaultConfig.defaultLocation, DefaultConfig.defaultLocation, 0,
            ),
        )
    }

    /**
     * Places 2x2 widget [id] with its row naming "stored" and shows [content] under the locals its edit route gives: the
     * edit intent, the widget's renderer and data, and [uid].
     */
    fun showEditor(id: Int, uid: String, content: @Composable () -> Unit): ComponentActivity {
        place(AppWidget2x2::class.java, id, DpSize(110.dp, 110.dp))
        store(id, "stored", DpSize(110.dp, 110.dp))
        val intent = Intent("widget.edit").putExtra("appWidgetId", id)
        return showContent(intent) {
            CompositionLocalProvider(
                LocalWidgetRenderer provides NAME_RENDERER,
                LocalWidgetData provides ConfigRendererObj("stored"),
                LocalWidgetIntent provides intent,
                LocalWidgetUid provides uid,
                content = content,
            )
        }
    }

    fun row(id: Int) = runBlocking { LauncherWidgetRepository.findByAppWidgetId(id) }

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

    /** The first bitmap that an image view of widget [id] shows, once one shows. */
    fun awaitBitmap(id: Int): Bitmap {
        var shown: Bitmap? = null
        awaitTrue(idleMillis = 100) {
            shown = shadow.getViewFor(id)?.let { views(it, ImageView::class.java) }
                ?.firstNotNullOfOrNull { (it.drawable as? BitmapDrawable)?.bitmap }
            shown != null
        }
        return shown!!
    }

    companion object {
        /** A renderer that draws the name its data holds. */
        val NAME_RENDERER = nameRenderer("7e57ab1e")

        fun nameRenderer(id: String, tags: List<String> = emptyList()) = ConfigWidgetDefinition(
            id, ConfigRendererObj::class, ConfigRendererObj("x"), items = tags, labelProvider = { 1 },
            previewRenderer = { _, data -> Text((data as ConfigRendererObj).name) },
        )

        /** Binds [provider] to [id] in Robolectric's [manager], with the options of a widget at [size]. */
        fun bind(manager: AppWidgetManager, provider: ComponentName, id: Int, size: DpSize) {
            val shadow = shadowOf(manager)
            shadow.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            shadow.bindAppWidgetId(id, provider)
            manager.updateAppWidgetOptions(id, Bundle().apply {
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size.width.value.toInt())
                putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, size.width.value.toInt())
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size.height.value.toInt())
                putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, size.height.value.toInt())
            })
        }

        fun texts(view: View): List<String> = views(view, TextView::class.java).map { it.text.toString() }

        /** The views of [type] in [view]'s tree, in drawing order; a child that a redraw removed meanwhile is skipped. */
        fun <T : View> views(view: View, type: Class<T>): List<T> = when {
            type.isInstance(view) -> listOf(type.cast(view)!!)
            view is ViewGroup -> (0 until view.childCount).mapNotNull(view::getChildAt).flatMap { views(it, type) }
            else -> emptyList()
        }
    }
}
