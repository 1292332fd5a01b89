package app.util

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/**
 * The share of the current day, week, month and year that has passed (0 up to just under 1), as the
 * period gauge's four rows show them, in that order (the order of their labels' resource ids, a
 * guess). The arithmetic is the countdown body's (app/compose ComposeLambda kind 5).
 */
object PeriodProgress {
    @JvmStatic
    fun ofFirstPeriod(now: LocalDateTime = LocalDateTime.now()): Double {
        val start = now.withHour(0).withMinute(0).withSecond(0).withNano(0)
        return ChronoUnit.MILLIS.between(start, now) * 1.0 / ChronoUnit.MILLIS.between(start, start.plusDays(1L))
    }

    /** The week starts on Monday 00:00 and lasts 604800 seconds. */
    @JvmStatic
    fun ofSecondPeriod(now: LocalDateTime = LocalDateTime.now()): Double {
        val start = now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).withHour(0).withMinute(0).withSecond(0).withNano(0)
        return Duration.between(start, now).seconds.toDouble() / 604800
    }

    @JvmStatic
    fun ofThirdPeriod(now: LocalDateTime = LocalDateTime.now()): Double {
        val start = now.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0)
        return ChronoUnit.MILLIS.between(start, now) * 1.0 / ChronoUnit.MILLIS.between(start, start.plusMonths(1L))
    }

    @JvmStatic
    fun ofFourthPeriod(now: LocalDateTime = LocalDateTime.now()): Double {
        val start = now.withDayOfYear(1).withHour(0).withMinute(0).withSecond(0).withNano(0)
        return ChronoUnit.MILLIS.between(start, now) * 1.0 / ChronoUnit.MILLIS.between(start, start.plusYears(1L))
    }
}
