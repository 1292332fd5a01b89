/*
 * Places a 2x2 widget, pushes SimpleCalendarData through WidgetManager.processWidgetUpdate and
 * waits with awaitTitle until the placed view shows this month's title for that data. The first
 * test also checks that today's cell is drawn in the palette's selected text colour, then that a
 * copy with another palette is drawn in turn. The second clicks a style on the Compose
 * PaletteScreen and pushes the palette its callback reports.
 */
package app.calendar.detail

import android.text.format.DateFormat
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.presets.ColorPreset
import app.calendar.awaitTitle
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
import java.util.Calendar
import java.util.Locale

/** A placed CalendarSimple001 widget shows this month with today marked, and redraws in a new palette. */
@RunWith(AppTestRunner::class)
class SimpleCalendarWidgetTest {
    private val widgets = PlacedWidgets()

    /**
     * Runs after each test, failed or not, so a shown screen and placed widgets don't carry into
     * the next test.
     */
    @After
    fun removeWidgets() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun drawsThisMonthAndRedrawsInANewPalette() {
        // Fails early if the app did not register CalendarWidget under this id at its start.
        assertEquals(CalendarWidget, RendererRegistry.getRenderer("8a16830a"))
        widgets.place(AppWidget2x2::class.java, 144, DpSize(110.dp, 110.dp))
        val now = Calendar.getInstance()
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), now).toString()
        // These are digits with no padding, such as 7 rather than 07, so they match a day cell's
        // text exactly.
        val today = now[Calendar.DAY_OF_MONTH].toString()

        val first = CalendarWidget.defaultData as SimpleCalendarData
        runBlocking { WidgetManager.processWidgetUpdate(144, "key144", CalendarWidget, first) }
        val shown = widgets.awaitTitle(144, title, first, 30_000)
        // single needs exactly one shown view with today's number, so none or several fail the
        // test.
        assertEquals(first.palette.paletteColor.selectedTextColor, shown.single { it.text.toString() == today }.currentTextColor)

        // This is the same data with another palette and the title is unchanged, so awaitTitle is
        // given the new data to match.
        val second = first.withPalette(calendarPalette(1.0, 120, 2, "ac9f5597"))
        runBlocking { WidgetManager.processWidgetUpdate(144, "key144", CalendarWidget, second) }
        widgets.awaitTitle(144, title, second, 30_000)
    }

    @Test
    fun aStylePickedOnThePaletteScreenShowsInTheRedrawnWidget() {
        widgets.place(AppWidget2x2::class.java, 45, DpSize(110.dp, 110.dp))
        val first = CalendarWidget.defaultData as SimpleCalendarData
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Calendar.getInstance()).toString()
        var edited: CalendarPalette? = null
        // edited stays null until the screen's callback reports a palette.
        val screen = showContent { ColorPreset.defaultPreset.PaletteScreen(Modifier, first.palette, true) { palette, _ -> edited = palette } }
        assertTrue(click(screen.window.decorView, "Style 3"))
        // Fails here if the click did not reach the callback.
        val picked = edited!!
        assertEquals(3, picked.paletteStyle)
        assertNotEquals(first.palette.paletteColor.dateColor, picked.paletteColor.dateColor)

        runBlocking { WidgetManager.processWidgetUpdate(45, "key45", CalendarWidget, first.withPalette(picked)) }
        widgets.awaitTitle(45, title, first.withPalette(picked), 30_000)
    }
}
