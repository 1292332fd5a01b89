package app.calendar

import androidx.compose.runtime.currentComposer
import app.widget7.WidgetContentDefinition
import calendar.palette.SimpleCalendarData
import calendar.palette.calendarPalette

/**
 * The square calendar widget kind: its arguments in WidgetContentDefinition's order (configId,
 * data class, default data, size mapper, span count, items, width:height, drawn by the
 * content lambda). Stored values are cast straight to SimpleCalendarData, so any other type throws
 * ClassCastException.
 */
object CalendarWidget : WidgetContentDefinition(
    "7d715f49",
    SimpleCalendarData::class,
    SimpleCalendarData(flip = false, calendarPalette(1.0, 0, 0, "ac9f5597")),
    { it as SimpleCalendarData },
    0,
    items = listOf("Calendar Widget"),
    labelProvider = { 1 },
    previewRenderer = { _, data -> CalendarSquareBackground.BACKGROUND.invoke(data as SimpleCalendarData, currentComposer, 0) },
)
