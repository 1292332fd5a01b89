package app.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.widget.calendar.CalendarLambdaHolder
import calendar.palette.SimpleCalendarData

/**
 * The CalendarSimple001 widget's RemoteViews content (declared nowhere; written from
 * RemoteViewsComposer's call): the data drawn by the kind's content lambda, as the home screen shows it.
 */
@Composable
fun PaletteScreenContent(data: SimpleCalendarData) {
    CalendarLambdaHolder.calendarLambda.invoke(data, currentComposer, 0)
}
