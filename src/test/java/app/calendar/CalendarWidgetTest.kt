package app.calendar

import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import calendar.palette.SimpleCalendarData
import calendar.palette.calendarPalette
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.DateFormatSymbols
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** A placed square calendar widget shows this month with today marked, in the palette it stores. */
@RunWith(AppTestRunner::class)
class CalendarWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsThisMonthInItsPalette() {
        // the app registers the kind at its start
        assertEquals(CalendarWidget, RendererRegistry.getRenderer("7d715f49"))
        widgets.place(AppWidget4x2::class.java, 143, DpSize(250.dp, 110.dp))
        val now = Calendar.getInstance()
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), now).toString()
        val today = now[Calendar.DAY_OF_MONTH].toString()

        val first = CalendarWidget.defaultData as SimpleCalendarData
        runBlocking { WidgetManager.processWidgetUpdate(143, "key143", CalendarWidget, first) }
        val shown = widgets.awaitTitle(143, title, first)
        // the weekday names start at the locale's first day of the week, and the month's days follow
        assertEquals(DateFormatSymbols.getInstance().shortWeekdays[now.firstDayOfWeek], shown[1].text.toString())
        assertEquals("1", shown.first { it.text.isNotEmpty() && it.text[0].isDigit() }.text.toString())
        // today is marked: its number in the selected-text colour
        assertEquals(first.palette.paletteColor.selectedTextColor, shown.single { it.text.toString() == today }.currentTextColor)

        // a palette stored for the widget is the one its redraw shows
        val second = first.withPalette(calendarPalette(1.0, 200, 3, "ac9f5597"))
        assertNotEquals(first.palette.paletteColor.dateColor, second.palette.paletteColor.dateColor)
        runBlocking { WidgetManager.processWidgetUpdate(143, "key143", CalendarWidget, second) }
        widgets.awaitTitle(143, title, second)
    }
}

/** The text views of placed widget [id] once its first shows [title] in [data]'s date colour; fails after [timeoutMillis]. */
internal fun PlacedWidgets.awaitTitle(id: Int, title: String, data: SimpleCalendarData, timeoutMillis: Long = 10_000): List<TextView> {
    val end = System.currentTimeMillis() + timeoutMillis
    var shown: List<TextView> = emptyList()
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shown = shadow.getViewFor(id)?.let { PlacedWidgets.views(it, TextView::class.java) }.orEmpty()
        val head = shown.firstOrNull()
        // the title, the seven weekday names and at least four weeks of seven cells
        if (head != null && shown.size >= 36 && head.text.toString() == title && head.currentTextColor == data.palette.paletteColor.dateColor) return shown
        Thread.sleep(20)
    }
    error("widget $id shows ${shown.map { it.text }}, not $title in ${data.palette}")
}
