package app.calendar.detail

import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.presets.ColorPreset
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import calendar.palette.SimpleCalendarData
import calendar.palette.CalendarPalette
import calendar.palette.calendarPalette
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** A placed CalendarSimple001 widget shows this month with today marked, and redraws in a new palette. */
@RunWith(AppTestRunner::class)
class SimpleCalendarWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun drawsThisMonthAndRedrawsInANewPalette() {
        assertEquals(CalendarWidget, RendererRegistry.getRenderer("8a16830a"))
        widgets.place(AppWidget2x2::class.java, 144, DpSize(110.dp, 110.dp))
        val now = Calendar.getInstance()
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), now).toString()
        val today = now[Calendar.DAY_OF_MONTH].toString()

        val first = CalendarWidget.defaultData as SimpleCalendarData
        runBlocking { WidgetManager.processWidgetUpdate(144, "key144", CalendarWidget, first) }
        val shown = awaitTitle(144, title, first)
        assertEquals(first.palette.paletteColor.selectedTextColor, shown.single { it.text.toString() == today }.currentTextColor)

        val second = first.withPalette(calendarPalette(1.0, 120, 2, "ac9f5597"))
        runBlocking { WidgetManager.processWidgetUpdate(144, "key144", CalendarWidget, second) }
        awaitTitle(144, title, second)
    }

    @Test
    fun aStylePickedOnThePaletteScreenShowsInTheRedrawnWidget() {
        widgets.place(AppWidget2x2::class.java, 45, DpSize(110.dp, 110.dp))
        val first = CalendarWidget.defaultData as SimpleCalendarData
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Calendar.getInstance()).toString()
        var edited: CalendarPalette? = null
        val screen = showContent { ColorPreset.defaultPreset.PaletteScreen(Modifier, first.palette, true) { palette, _ -> edited = palette } }
        assertTrue(click(screen.window.decorView, "Style 3"))
        val picked = edited!!
        assertEquals(3, picked.paletteStyle)
        assertNotEquals(first.palette.paletteColor.dateColor, picked.paletteColor.dateColor)

        runBlocking { WidgetManager.processWidgetUpdate(45, "key45", CalendarWidget, first.withPalette(picked)) }
        awaitTitle(45, title, first.withPalette(picked))
    }

    /** The text views of widget [id] once its first shows [title] in [data]'s date colour; fails after 30 s. */
    private fun awaitTitle(id: Int, title: String, data: SimpleCalendarData): List<TextView> {
        val end = System.currentTimeMillis() + 30_000
        var shown: List<TextView> = emptyList()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = widgets.shadow.getViewFor(id)?.let { PlacedWidgets.views(it, TextView::class.java) }.orEmpty()
            val head = shown.firstOrNull()
            if (head != null && shown.size >= 36 && head.text.toString() == title && head.currentTextColor == data.palette.paletteColor.dateColor) return shown
            Thread.sleep(20)
        }
        error("widget $id shows ${shown.map { it.text }}, not $title in ${data.palette}")
    }
}
