package calendar

import androidx.compose.ui.graphics.Color

/**
 * The colours a month is drawn in ([CalendarRenderer], [CalendarView]): the weekday names, the
 * days, today's number and the mark behind it. A data class, so that equal styles make equal Coil
 * requests ([CalendarFetcherFactory]).
 */
data class CalendarStyle(
    val weekdayColor: Color,
    val dayColor: Color,
    val todayColor: Color,
    val todayBackgroundColor: Color,
)
