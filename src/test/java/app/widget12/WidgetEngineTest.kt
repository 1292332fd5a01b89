/*
 * Runs widgets end to end under Robolectric. PlacedWidgets places a widget of a receiver class
 * with an id and size and stores a row of text and size. Each test then composes the Glance widget
 * or goes through WidgetManager, RefreshWidgetAction, onDelete or a pin request, and checks the
 * drawn texts and stored rows. Every test uses its own widget id, from 11 to 19, and removeAll
 * clears the placed widgets after each test. draw always composes at the 110 dp square size, so a
 * row stored at another size takes the placeholder path.
 */
package app.widget12

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import app.core3.GlanceDeleteHandler
import app.core3.WidgetCapturer
import app.launcher.widget.WidgetSize
import app.option.Success
import app.widget7.ConfigRendererObj
import app.widget7.RendererContext
import com.garrerex.app.DaemonService
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.appwidget.RefreshWidgetAction
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WidgetEngineTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context
    /**
     * Rows are stored at this size and draw composes at it too, so a stored row's size matches and
     * it draws directly.
     */
    private val size = DpSize(110.dp, 110.dp)

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun aPlacedWidgetDrawsItsStoredRow() {
        widgets.place(AppWidget2x2::class.java, 11, size)
        widgets.store(11, "hello", size)
        // draw returns remote views; apply inflates them into a FrameLayout so that texts can read
        // the resulting TextViews.
        assertEquals(listOf("hello"), PlacedWidgets.texts(draw(11).apply(context, FrameLayout(context))))
    }

    @Test
    fun refreshRedrawsWithTheNewRow() {
        widgets.place(AppWidget2x2::class.java, 12, size)
        widgets.store(12, "before", size)
        runBlocking { WidgetManager.updateWidget(12, false, 0) }
        widgets.awaitTexts(12, listOf("before"))
        // Each new row is stored before the next update, so the later awaitTexts passes only if
        // the redraw read the current row and not the earlier text.
        widgets.store(12, "after", size)
        runBlocking { WidgetManager.updateWidget(12, false, 0) }
        widgets.awaitTexts(12, listOf("after"))
        // the widget's refresh button
        widgets.store(12, "again", size)
        runBlocking { RefreshWidgetAction().onAction(context, glanceId(12), actionParametersOf()) }
        widgets.awaitTexts(12, listOf("again"))
    }

    @Test
    fun deletingAWidgetCleansUpAfterIt() {
        widgets.place(AppWidget2x2::class.java, 13, size)
        widgets.store(13, "gone", size)
        // Sets up the state that deletion must clear: a capture file in the directory for key
        // "key13" and a cache entry for id 13.
        WidgetCapturer.getWidgetDir(context, "key13").resolve("capture.png").writeText("png")
        RendererContext.CACHE[13] = RendererContext()
        // the daemon runs, and the application listens to the widgets
        val activityManager = shadowOf(context.getSystemService(ActivityManager::class.java))
        activityManager.setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, DaemonService::class.java) }),
        )
        WidgetManager.listeners += GlanceDeleteHandler(context as Application)
        try {
            runBlocking { AppGlanceWidget().onDelete(context, glanceId(13)) }
        } finally {
            WidgetManager.listeners.clear()
            activityManager.setServices(emptyList())
        }
        assertEquals(null, widgets.row(13))
        assertFalse(WidgetCapturer.getWidgetDir(context, "key13").resolve("capture.png").exists())
        assertFalse(RendererContext.CACHE.containsKey(13))
        // no player widget is left, so the daemon is stopped
        assertEquals(DaemonService::class.java.name, shadowOf(context as Application).nextStoppedService?.component?.className)
    }

    @Test
    fun refreshAllRedrawsEveryPlacedWidget() {
        // The second widget is a 4x2 receiver at 250 by 110 dp, so refreshAll must redraw both
        // receiver classes, each at its own stored size, and return Success.
        val wide = DpSize(250.dp, 110.dp)
        widgets.place(AppWidget2x2::class.java, 14, size)
        widgets.store(14, "one", size)
        widgets.place(AppWidget4x2::class.java, 15, wide)
        widgets.store(15, "two", wide)
        assertTrue(runBlocking { WidgetManager.refreshAll() } is Success<*>)
        widgets.awaitTexts(14, listOf("one"))
        widgets.awaitTexts(15, listOf("two"))
    }

    @Test
    fun anEditorsSaveStoresTheRowAndRedraws() {
        widgets.place(AppWidget2x2::class.java, 16, size)
        // Passing the id, key, renderer and data stores a row under renderer id "7e57ab1e" and key
        // "key16" and draws "saved", without any prior store call.
        runBlocking { WidgetManager.processWidgetUpdate(16, "key16", PlacedWidgets.NAME_RENDERER, ConfigRendererObj("saved")) }
        widgets.awaitTexts(16, listOf("saved"))
        val row = widgets.row(16)!!
        assertEquals(listOf("7e57ab1e", "key16"), listOf(row.rendererId, row.widgetKey))
    }

    @Test
    fun aRowWhoseRendererIsNotInTheAppBecomesTheConfigWidget() {
        widgets.place(AppWidget2x2::class.java, 17, size)
        // a kind that this app does not hold
        widgets.store(17, "clock", size, PlacedWidgets.nameRenderer("0dd0d0d0"))
        // The unknown renderer id draws as the "Widgets" content, and the stored row is rewritten
        // to renderer "0374b68f".
        assertEquals(listOf("Widgets"), PlacedWidgets.texts(draw(17).apply(context, FrameLayout(context))))
        assertEquals("0374b68f", widgets.row(17)!!.rendererId)
    }

    @Test
    fun aResizedWidgetShowsThePlaceholderWhileItsNewSizeIsStored() {
        widgets.place(AppWidget2x2::class.java, 18, size)
        // Stored at 60 dp but drawn at 110 dp, the first draw shows no text, only a ProgressBar.
        // Then lastSize becomes WidgetSize.from(size), which is polled every 20 ms for up to 5 s,
        // and after that the stored "small" draws.
        widgets.store(18, "small", DpSize(60.dp, 60.dp))
        val view = draw(18).apply(context, FrameLayout(context))
        assertEquals(emptyList<String>(), PlacedWidgets.texts(view))
        assertTrue(view.findViewsOfType(ProgressBar::class.java))
        val stored = WidgetSize.from(size, context)
        val end = System.currentTimeMillis() + 5_000
        while (widgets.row(18)!!.lastSize != stored && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(stored, widgets.row(18)!!.lastSize)
        assertEquals(listOf("small"), PlacedWidgets.texts(draw(18).apply(context, FrameLayout(context))))
    }

    @Test
    fun aPinRequestPlacesTheWidgetThatTheLauncherAdds() {
        // The shadowed widget manager must report pin support or requestPinWidget has nothing to
        // ask for.
        widgets.shadow.setRequestPinAppWidgetSupported(true)
        var pinned = false
        // the request's preview is drawn on the main thread, so the request runs there too
        val request = app.core3.AppScope.SHARED_INSTANCE.launch(kotlinx.coroutines.Dispatchers.Main) {
            WidgetManager.requestPinWidget(context, ConfigRendererObj("pinned"), WidgetKind(AppWidget2x2::class.java), PlacedWidgets.NAME_RENDERER, "pin19") { pinned = true }
        }
        // Under Robolectric the coroutine on Dispatchers.Main advances only as the main looper is
        // idled, so the test idles in 50 ms steps until the request completes.
        while (!request.isCompleted) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // the launcher adds the widget, which takes the pinned renderer and data, and answers the request
        widgets.place(AppWidget2x2::class.java, 19, size)
        assertEquals(listOf("pinned"), PlacedWidgets.texts(draw(19).apply(context, FrameLayout(context))))
        assertEquals("7e57ab1e", widgets.row(19)!!.rendererId)
        // Sends "action_broadcast_widget" to this package. Idling the looper delivers it, and the
        // request's callback then sets pinned.
        context.sendBroadcast(android.content.Intent("action_broadcast_widget").setPackage(context.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(pinned)
    }

    /**
     * Glance works with GlanceId, so each app widget id is mapped through GlanceAppWidgetManager
     * before compose, refresh or delete.
     */
    private fun glanceId(id: Int) = GlanceAppWidgetManager(context).getGlanceIdBy(id)

    /** The widget as Glance composes it for the launcher. */
    private fun draw(id: Int) = runBlocking { AppGlanceWidget().compose(context, glanceId(id), size = size) }

    /**
     * Searches depth first: returns true when this view or any descendant is an instance of type,
     * stopping at the first match.
     */
    private fun android.view.View.findViewsOfType(type: Class<*>): Boolean =
        type.isInstance(this) || (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).findViewsOfType(type) })
}
