package app.calendar.ui

import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The home's calendar page shows the registered calendar widgets, each drawing this month. */
@RunWith(AppTestRunner::class)
class CalendarPageTest {
    @After
    fun close() = closeContent()

    @Test
    fun listsTheCalendarWidgets() {
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Calendar.getInstance()).toString()
        val page = showContent { CalendarPage() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val titles = PlacedWidgets.views(page.window.decorView, TextView::class.java).filter { it.text.toString() == title }
        // the first cards on screen, 239399b4 and the square calendar, each show this month
        assertTrue("titles: $titles", titles.size >= 2)
    }
}
