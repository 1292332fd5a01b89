/*
 * Places a 2x2 widget, draws the default progress chart into it, and polls the launcher shadow
 * until eight non-empty texts appear. The texts alternate between a period label and its
 * percentage, so the even positions hold the names and position 7 holds the year's share.
 */
package app.gauge

import android.os.Looper
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.util.PeriodProgress
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A placed progress-bars gauge shows the day, week, month and year, each with the share of it passed. */
@RunWith(AppTestRunner::class)
class ProgressBarsGaugeTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheShareOfThisYearPassed() {
        val definition = ProgressChartDefaults.DEFAULT
        assertEquals(definition, RendererRegistry.getRenderer("38da56b7"))
        widgets.place(AppWidget2x2::class.java, 43, DpSize(110.dp, 110.dp))
        // defaultData is the content drawn, and the id string checked above must resolve to this
        // same definition.
        runBlocking { WidgetManager.processWidgetUpdate(43, "key43", definition, definition.defaultData) }
        val shown = awaitTexts()
        // Indices 0, 2, 4 and 6 are the labels.
        assertEquals(listOf("Day", "Week", "Month", "Year"), shown.filterIndexed { i, _ -> i % 2 == 0 })
        // shown[7] reads like "42.3%". The percent sign is stripped and the number is compared
        // with PeriodProgress's fraction times 100, within 0.2 points.
        assertEquals(PeriodProgress.ofFourthPeriod() * 100, shown[7].removeSuffix("%").toDouble(), 0.2)
    }

    private fun awaitTexts(): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Empty strings are dropped before counting, so blank text views do not shift the
            // indices.
            shown = widgets.shadow.getViewFor(43)?.let(PlacedWidgets::texts)?.filter(String::isNotEmpty)
            if (shown != null && shown.size == 8) return shown
            Thread.sleep(20)
        }
        // On timeout, the last texts seen go into the error.
        error("widget 43 shows $shown")
    }
}
