/*
 * Places an STN calendar widget as id 244, waits for this month's title and checks that its view
 * tree holds exactly one AnalogClock; placed widgets are removed after each test.
 */
package calendar.palette2

import android.text.format.DateFormat
import android.widget.AnalogClock
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date
import java.util.Locale

/** A placed STN calendar shows its analog clock beside this month. */
@RunWith(AppTestRunner::class)
class CalendarStnWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsClockBesideThisMonth() {
        widgets.placeKind(CalendarStnWidget.ID, 244)

        // The best pattern for yyyyMMMM follows the default locale's ordering of year and month.
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Date()).toString()
        widgets.awaitTexts(244, listOf(title))
        assertEquals(1, PlacedWidgets.views(widgets.shadow.getViewFor(244)!!, AnalogClock::class.java).size)
    }
}
