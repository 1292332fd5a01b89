package app.ui.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import calendar.CalendarStyle
import calendar.widget.CalendarWidgetComposables
import clock.material3.bean.ClockAnalogM3Data

/**
 * The Calendar widget's preview bodies that calendar/widget WidgetPreviews draws (declared nowhere;
 * written from its two calls): this month in the data's palette colours, as the widget itself
 * draws it (CalendarWidgetComposables.Month).
 */
@Composable
fun CalendarContent(size: DpSize, data: ClockAnalogM3Data, @Suppress("UNUSED_PARAMETER") context: Context) {
    CalendarWidgetComposables.Month(size, Color(data.palette.scheme.hour), monthStyle(data))
}

/** The header's body: this month in [size] less [padding] on each side. */
@Composable
fun CalendarBody(size: DpSize, padding: Dp, data: ClockAnalogM3Data) {
    CalendarWidgetComposables.Month(
        DpSize(size.width - padding * 2, size.height - padding * 2), Color(data.palette.scheme.hour), monthStyle(data)
    )
}

private fun monthStyle(data: ClockAnalogM3Data): CalendarStyle {
    val scheme = data.palette.scheme
    return CalendarStyle(Color(scheme.second), Color(scheme.hour), Color(scheme.bg), Color(scheme.second))
}
