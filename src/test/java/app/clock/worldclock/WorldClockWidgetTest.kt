package app.clock.worldclock

import android.os.Looper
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
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A placed world-clock widget draws the cities chosen in its city picker, each with its time. */
@RunWith(AppTestRunner::class)
class WorldClockWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsChosenCities() {
        // the app registers the kind at its start
        assertEquals(WorldClockWidget.definition, RendererRegistry.getRenderer(WorldClockWidget.ID))
        val size = DpSize(250.dp, 110.dp)
        widgets.place(AppWidget4x2::class.java, 31, size)
        // as the city picker hands them back: a found city, and one of its popular zones
        val cities = listOf(
            WorldClockCity(zoneId = "Asia/Tokyo", geonameId = 1L, name = "Tokyo", countryCode = "JP", country = "Japan"),
            WorldClockCity(zoneId = "Europe/London", countryCode = "GB"),
        )
        val data = WorldClockData(TwoTonePalette.base, cities)
        runBlocking { WidgetManager.processWidgetUpdate(31, "key31", WorldClockWidget.definition, data) }

        val now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
        val tokyoTimes = listOf(now, now.plusMinutes(1)).map { DateTimeFormatter.ofPattern("HH:mm").format(it) }
        // each city's name with its flag, then its date and its time there
        awaitTexts(31) {
            it.size == 6 && it[0] == "\uD83C\uDDEF\uD83C\uDDF5 Tokyo" && it[2] in tokyoTimes && it[3] == "\uD83C\uDDEC\uD83C\uDDE7 London"
        }
        assertEquals(WorldClockWidget.ID, widgets.row(31)!!.rendererId)
    }

    private fun awaitTexts(id: Int, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = widgets.shadow.getViewFor(id)?.let(PlacedWidgets::texts)
            if (shown != null && done(shown)) return shown
            Thread.sleep(20)
        }
        error("widget $id shows $shown")
    }
}
