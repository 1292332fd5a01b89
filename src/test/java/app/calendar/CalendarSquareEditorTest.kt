package app.calendar

import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.calendar.detail.doneButton
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import calendar.palette.SimpleCalendarData
import calendar.palette.calendarPalette
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.shows
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar
import java.util.Locale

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
        widgets.place(AppWidget2x2::class.java, 1801, DpSize(110.dp, 110.dp))
        val first = CalendarWidget.defaultData as SimpleCalendarData
        runBlocking { WidgetManager.processWidgetUpdate(1801, "key1801", CalendarWidget, first) }
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://1801")))
        awaitTrue(idleMillis = 100) { shows(activity.window.decorView, "Style 3") }
        assertTrue(click(activity.window.decorView, "Style 3"))
        doneButton(activity.window.decorView).config[SemanticsActions.OnClick].action!!()

        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Calendar.getInstance()).toString()
        widgets.awaitTitle(1801, title, first.withPalette(calendarPalette(first.palette.alpha, first.palette.hue, 3, first.palette.paletteMode)), 30_000)
    }
}
