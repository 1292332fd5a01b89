package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

/** The share of each period passed: from 0 at its start, over the true length of the month and year. */
class PeriodProgressTest {
    private fun at(text: String) = LocalDateTime.parse(text)

    @Test
    fun dayAndWeekStartAtMidnightAndMonday() {
        assertEquals(0.0, PeriodProgress.ofFirstPeriod(at("2025-03-10T00:00:00")), 0.0)
        assertEquals(0.25, PeriodProgress.ofFirstPeriod(at("2025-03-10T06:00:00")), 1e-9)
        // 2025-03-10 is a Monday; the Sunday before it belongs to the previous week
        assertEquals(0.0, PeriodProgress.ofSecondPeriod(at("2025-03-10T00:00:00")), 0.0)
        assertEquals(216000.0 / 604800, PeriodProgress.ofSecondPeriod(at("2025-03-12T12:00:00")), 1e-9)
        assertEquals(604799.0 / 604800, PeriodProgress.ofSecondPeriod(at("2025-03-09T23:59:59")), 1e-9)
    }

    @Test
    fun monthAndYearTakeLeapDaysIntoAccount() {
        assertEquals(14.0 / 29, PeriodProgress.ofThirdPeriod(at("2024-02-15T00:00:00")), 1e-9)
        assertEquals(14.0 / 28, PeriodProgress.ofThirdPeriod(at("2023-02-15T00:00:00")), 1e-9)
        assertEquals(0.0, PeriodProgress.ofThirdPeriod(at("2024-03-01T00:00:00")), 0.0)
        assertEquals(183.0 / 366, PeriodProgress.ofFourthPeriod(at("2024-07-02T00:00:00")), 1e-9)
        assertEquals(183.0 / 365, PeriodProgress.ofFourthPeriod(at("2023-07-03T00:00:00")), 1e-9)
        assertEquals(0.0, PeriodProgress.ofFourthPeriod(at("2024-01-01T00:00:00")), 0.0)
    }
}
