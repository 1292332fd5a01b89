/*
 * Checks that the renderer registered as 94d8a3bd is ValvaRexWidget.definition, places a 4x2
 * widget with id 261, and renders it twice through update. With the default data, the texts must
 * be the 24-hour hours, the minutes, and the best local pattern for weekday, month and day. After
 * switching to 12-hour form, no date and Tokyo's zone, only the hours and minutes in that zone
 * must remain.
 */
package app.valvarex

import android.os.Looper
import android.text.format.DateFormat
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.worldclock.WorldClockCity
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import valvarex.bean.ValvaRexData
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** A placed flip-clock widget shows the hours and the minutes on its cards, and the date when chosen. */
@RunWith(AppTestRunner::class)
class ValvaRexWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsTheTimeOnItsCards() {
        assertEquals(ValvaRexWidget.definition, RendererRegistry.getRenderer("94d8a3bd"))
        widgets.place(AppWidget4x2::class.java, 261, DpSize(250.dp, 110.dp))
        update(ValvaRexWidget.DEFAULT)
        // The expected list is recomputed on every poll, so it follows Robolectric's clock as the
        // looper is idled. The date string is appended as a third element after the hours and
        // minutes.
        awaitTexts { it == shown(TimeZone.getDefault(), "HH") + DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEMMMd"), ShadowSystem.currentTimeMillis()).toString() }

        // 12-hour cards for a city's zone, without the date
        val tokyo = WorldClockCity(zoneId = "Asia/Tokyo", name = "Tokyo")
        update(ValvaRexWidget.DEFAULT.copy(format12 = true, date = false, city = tokyo))
        awaitTexts { it == shown(TimeZone.getTimeZone("Asia/Tokyo"), "h") }
    }

    /**
     * Every update targets id 261 with the same key, so the second call redraws the widget already
     * placed.
     */
    private fun update(data: ValvaRexData) =
        runBlocking { WidgetManager.processWidgetUpdate(261, "key261", ValvaRexWidget.definition, data) }

    /** The hours (in [hours]) and the minutes in [zone] now, by Robolectric's clock. */
    private fun shown(zone: TimeZone, hours: String): List<String> {
        // The Calendar carries the given zone and Robolectric's time, so DateFormat formats the
        // fields in that zone; at 15:07 in Tokyo, h gives 3 and mm gives 07.
        val now = Calendar.getInstance(zone).apply { timeInMillis = ShadowSystem.currentTimeMillis() }
        return listOf(DateFormat.format(hours, now).toString(), DateFormat.format("mm", now).toString())
    }

    /**
     * Polls for up to 10 s of real time, idling the main looper by 100 ms per round, until done
     * accepts the texts. On timeout the error shows the last list seen, or null if the widget had
     * no view.
     */
    private fun awaitTexts(done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = widgets.shadow.getViewFor(261)?.let(PlacedWidgets::texts)
            if (shown != null && done(shown)) return shown
            Thread.sleep(20)
        }
        error("widget 261 shows $shown")
    }
}
