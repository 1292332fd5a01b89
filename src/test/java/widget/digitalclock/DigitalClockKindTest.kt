/*
 * Places a Digital Clock as widget 141, pushes its data through WidgetManager, and polls the
 * widget's view until its non-empty texts match what is expected for Tokyo. The expected time and
 * date are formatted with DateFormat from Robolectric's clock in the Tokyo zone, so they follow
 * whatever moment the test runs at. The 12-hour update is then checked on the time and date alone.
 * Finally, the stored row must still name the renderer id.
 */
package widget.digitalclock

import java.util.Calendar
import java.util.TimeZone
import android.os.Looper
import android.text.format.DateFormat
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.data.TwoTonePalette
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
import java.time.Duration
import java.util.Locale

/** A placed Digital Clock widget shows its city, the time there and the date, in the hour format stored. */
@RunWith(AppTestRunner::class)
class DigitalClockKindTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsTheTimeInItsCityAndFormat() {
        // The registry must already hold this exact definition under the id, so registration
        // happened when the app started.
        assertEquals(DigitalClockKind.definition, RendererRegistry.getRenderer("e5f0a7c9"))
        widgets.place(AppWidget4x2::class.java, 141, DpSize(250.dp, 110.dp))
        val tokyo = WorldClockCity(zoneId = "Asia/Tokyo", geonameId = 1L, name = "Tokyo", countryCode = "JP", country = "Japan")
        val data = DigitalClockData(TwoTonePalette.base, city = tokyo)
        update(data)
        // The first text joins the city name and its country with " · ". The time and date follow
        // as the 24-hour layout formats them.
        awaitTexts { it == listOf("\uD83C\uDDEF\uD83C\uDDF5 Tokyo · Japan") + shown("HH:mm", "EEEMMMd") }

        // the 12-hour choice: the time without a leading zero, the date with the AM/PM marker
        update(data.copy(format12 = true))
        // drop(1) skips the city line. For example, at 13:05 "HH:mm" gives "13:05" and "h:mm"
        // gives "1:05".
        awaitTexts { it.drop(1) == shown("h:mm", "aEEEMMMd") }
        // The stored row keeps the renderer id after the update.
        assertEquals("e5f0a7c9", widgets.row(141)!!.rendererId)
    }

    /**
     * The id 141 and "key141" match the widget placed above.
     */
    private fun update(data: DigitalClockData) =
        runBlocking { WidgetManager.processWidgetUpdate(141, "key141", DigitalClockKind.definition, data) }

    /** The time and the date in Tokyo now (Robolectric's clock), as the widget's clocks format them. */
    private fun shown(time: String, dateSkeleton: String): List<String> {
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).apply { timeInMillis = ShadowSystem.currentTimeMillis() }
        // The skeleton is turned into the locale's own pattern. For example, "EEEMMMd" becomes
        // "EEE, MMM d" in US English.
        val date = DateFormat.getBestDateTimePattern(Locale.getDefault(), dateSkeleton)
        return listOf(DateFormat.format(time, now).toString(), DateFormat.format(date, now).toString())
    }

    private fun awaitTexts(done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // This is null while the view is missing. Empty texts are dropped so that only drawn
            // strings are compared.
            shown = widgets.shadow.getViewFor(141)?.let(PlacedWidgets::texts)?.filter(String::isNotEmpty)
            if (shown != null && done(shown)) return shown
            Thread.sleep(20)
        }
        // The error reports the last texts seen, or null if the view never appeared.
        error("widget 141 shows $shown")
    }
}
