package calendar

import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar
import java.util.Locale

/** The month layout: leading blanks from the first weekday, the month's length, whole weeks. */
@RunWith(AppTestRunner::class)
class CalendarRendererTest {
    private fun month(year: Int, month: Int, firstDayOfWeek: Int) = Calendar.getInstance(Locale.US).apply {
        clear()
        set(year, month, 15)
        this.firstDayOfWeek = firstDayOfWeek
    }

    @Test
    fun startsOnTheWeekdayOfTheFirst() {
        // 1 December 2026 is a Tuesday
        assertEquals(listOf(-1, -1, 1, 2, 3, 4, 5), CalendarRenderer.getMonthCells(month(2026, Calendar.DECEMBER, Calendar.SUNDAY))[0])
        assertEquals(listOf(-1, 1, 2, 3, 4, 5, 6), CalendarRenderer.getMonthCells(month(2026, Calendar.DECEMBER, Calendar.MONDAY))[0])
        // 1 February 2026 is a Sunday: with Monday first it closes the first week
        assertEquals(listOf(-1, -1, -1, -1, -1, -1, 1), CalendarRenderer.getMonthCells(month(2026, Calendar.FEBRUARY, Calendar.MONDAY))[0])
    }

    @Test
    fun holdsEveryDayOfTheMonthInWholeWeeks() {
        val leap = CalendarRenderer.getMonthCells(month(2024, Calendar.FEBRUARY, Calendar.SUNDAY))
        assertEquals((1..29).toList(), leap.flatten().filter { it != -1 })
        // Thursday the 1st: 4 blanks + 29 days = 33 cells, filled up to 5 weeks
        assertEquals(listOf(5, 7), listOf(leap.size, leap.last().size))
        assertEquals(listOf(25, 26, 27, 28, 29, -1, -1), leap.last())
        assertEquals((1..28).toList(), CalendarRenderer.getMonthCells(month(2023, Calendar.FEBRUARY, Calendar.SUNDAY)).flatten().filter { it != -1 })
        assertEquals(31, CalendarRenderer.getMonthCells(month(2026, Calendar.DECEMBER, Calendar.SUNDAY)).flatten().count { it != -1 })
    }

    @Test
    fun namesTheWeekdaysFromTheFirstDayOfTheWeek() {
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), CalendarRenderer.weekDayNames(month(2026, 0, Calendar.MONDAY), false).toList())
    }
}
