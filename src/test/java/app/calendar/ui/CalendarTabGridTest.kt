package app.calendar.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import viewmodel.CalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The calendar tab's grid: past the calendar kinds' sections come the feed's cards, each showing today's month and day. */
@RunWith(AppTestRunner::class)
class CalendarTabGridTest {
    @After
    fun close() = closeContent()

    @Test
    fun showsTheFeedCards() {
        val today = Calendar.getInstance()
        val month = SimpleDateFormat("LLLL", Locale.getDefault()).format(today.time)
        val page = showContent { CalendarPage() }
        val gridState = ViewModelProvider(page)[CalendarViewModel::class.java].gridState!!
        // the six fixed items (five sections and the pair; no ad fills), then the first page's cards
        awaitTrue { gridState.layoutInfo.totalItemsCount > 6 }
        page.lifecycleScope.launch { gridState.scrollToItem(6) }
        awaitTrue { month in textsOf(page) }
        assertTrue(textsOf(page).contains(today.get(Calendar.DAY_OF_MONTH).toString()))
    }
}
