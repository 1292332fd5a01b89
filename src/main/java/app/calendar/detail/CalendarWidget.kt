package app.calendar.detail

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import app.widget.calendar.CalendarLambdaHolder
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import calendar.palette.SimpleCalendarData
import calendar.palette.calendarPalette
import kotlinx.coroutines.runBlocking

/**
 * The CalendarSimple001 widget kind: its arguments in WidgetContentDefinition's order (configId,
 * data class, default data, size mapper, span count, size mode, items, label provider, fixed,
 * converter, drawn by CalendarLambdaHolder's content lambda). The default data is unflipped.
 */
object CalendarWidget : WidgetContentDefinition(
    configId = "8a16830a",
    enumClass = SimpleCalendarData::class, defaultData = SimpleCalendarData(
        flip = false,
        palette = calendarPalette(1.0, 0, 0, "ac9f5597")
    ),
    sizeMapper = { it as SimpleCalendarData },
    spanCount = 0,
    items = listOf("Calendar Widget"),
    labelProvider = { 1 },
    previewRenderer = { _, data -> CalendarLambdaHolder.calendarLambda.invoke(data as SimpleCalendarData, currentComposer, 0) },
) {
    /**
     * data must be SimpleCalendarData, or the cast throws ClassCastException. runBlocking holds
     * the calling thread until composition finishes.
     */
    override fun createRemoteViews(context: Context, data: WidgetData, size: DpSize): RemoteViews {
        val simpleCalendarData = data as SimpleCalendarData
        return runBlocking { RemoteViewsComposer(context, size, simpleCalendarData).compose() }
    }
}
