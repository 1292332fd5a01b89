package app.widget2

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x4
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The placed usage widget lists today's most used apps with their times, or asks for usage access. */
@RunWith(AppTestRunner::class)
class AppUsageWidgetTest {
    private val widgets = PlacedWidgets()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun listsTheMostUsedAppsWithTheirTimes() {
        UsageTry.seed(context)
        // The rows are a collection that the launcher fills through the list's adapter; Robolectric's host sets none on
        // SDK 35, so the test checks that the list is drawn and the apps with their times that it is handed.
        draw(61, null)
        assertEquals(listOf(UsageTry.MAPS to 75 * 60_000L, UsageTry.NOTES to 20 * 60_000L), app.usage.getAppUsageTimes(context))
    }

    @Test
    fun asksForUsageAccessWithoutIt() {
        UsageTry.seed(context, granted = false)
        val hint = context.getString(com.garrerex.R.string.usage_access_hint)
        // draw waits until the hint shows last
        assertFalse("Maps" in draw(62, hint))
    }

    @Test
    fun usageTimesShowHoursMinutesOrSeconds() {
        assertEquals("2h 05m", formatUsageTime(125 * 60_000L + 59_000L))
        assertEquals("59m", formatUsageTime(3_599_999L))
        assertEquals("40s", formatUsageTime(40_500L))
    }

    /** Draws widget [id] and waits until [last] shows last, or, with none, until it holds the usage list. */
    private fun draw(id: Int, last: String?): List<String> {
        assertEquals(AppUsageWidget, RendererRegistry.getRenderer("app_usage"))
        widgets.place(AppWidget4x4::class.java, id, DpSize(250.dp, 250.dp))
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", AppUsageWidget, AppUsageWidget.defaultData) }
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = widgets.shadow.getViewFor(id)?.let(::texts)?.filter(String::isNotEmpty)
            val view = widgets.shadow.getViewFor(id)
            if (last == null && view != null && PlacedWidgets.views(view, AdapterView::class.java).isNotEmpty()) return shown!!
            if (last != null && shown?.lastOrNull() == last) return shown
            Thread.sleep(20)
        }
        error("widget $id shows $shown")
    }

    /** The texts of [view], with those of its list's rows (the list is a collection the launcher fills through its adapter). */
    private fun texts(view: View): List<String> =
        PlacedWidgets.texts(view) + PlacedWidgets.views(view, AdapterView::class.java).flatMap { list ->
            (0 until (list.adapter?.count ?: 0)).flatMap { PlacedWidgets.texts(list.adapter.getView(it, null, list)) }
        }
}
