package app.calendar

import app.calendar.detail.applyPaletteStyle3
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The square calendar's detail editor (CalendarSquare001Style), as the widget's edit action opens it: a palette style applied shows in the redrawn widget. */
@RunWith(AppTestRunner::class)
class CalendarSquareEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aPaletteStyleAppliedShowsInTheWidget() {
        widgets.applyPaletteStyle3(1801, CalendarWidget)
    }
}
