package app.calendar

import android.support.v4.media.session.b_2
import app.widget7.WidgetContentDefinition
import calendar.palette.SimpleCalendarData

/**
 * Stored values are cast straight to SimpleCalendarData, so any other type throws
 * ClassCastException.
 */
object CalendarWidget : WidgetContentDefinition<SimpleCalendarData>(
    "7d715f49",
    SimpleCalendarData::class,
    SimpleCalendarData(rotateScreen = false, b_2.x(1.0, 0, 0, "ac9f5597")),
    { it as SimpleCalendarData },
    0,
    null,
    listOf("Calendar Widget"),
    { it as SimpleCalendarData },
    null,
    null,
    CalendarSquareBackground.BACKGROUND,
    15456,
)
