/*
 * Shows CalendarPage, lets the main looper run for a second, and collects the TextViews whose text
 * equals this month's title. It then scrolls the view model's grid to item 1 and collects again.
 * The test passes only if both passes find at least one title, so some widget must draw the month
 * both at the top of the page and after the scroll.
 */
package app.calendar.ui

import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import viewmodel.CalendarViewModel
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
        // idleFor advances Robolectric's main looper clock by a second and runs the work posted in
        // it, so the page can lay out and draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This is a local function so the same filter runs again after the scroll and sees the
        // views present then.
        fun titles() = PlacedWidgets.views(page.window.decorView, TextView::class.java).filter { it.text.toString() == title }
        val first = titles()
        // the next section's card, 239399b4 and the square calendar each showing this month
        page.lifecycleScope.launch { ViewModelProvider(page)[CalendarViewModel::class.java].gridState!!.scrollToItem(1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val second = titles()
        // The message carries both lists, so a failure shows which pass came up empty.
        assertTrue("titles: $first, $second", first.isNotEmpty() && second.isNotEmpty())
    }
}
