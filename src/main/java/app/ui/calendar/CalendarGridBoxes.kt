package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import calendar.CalendarStyle
import calendar.CalendarView
import java.util.Calendar

/**
 * The month grid widget's pre-compiled calls (WidgetColumnLambda) with their composer: Container
 * (app/widget/support WidgetSupport.Container, not built) is a Glance Box holding [content];
 * MonthGrid is calendar's CalendarView.drawCalendar, a null calendar being today's.
 */
object CalendarGridBoxes {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Container(modifier: GlanceModifier, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        (@Composable { Box(modifier, alignment) { content.invoke(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun MonthGrid(size: DpSize, colors: CalendarStyle, calendar: Calendar?, isRTLmode: Boolean, composer: Composer, changed: Int, defaults: Int) {
        (@Composable { CalendarView.drawCalendar(size, colors, calendar ?: Calendar.getInstance(), isRTLmode) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The month grid's render mode, read by WidgetColumnLambda before it draws; nothing else reads it. */
object CalendarWidgetDefaults {
    @JvmField
    val mode = 0
}
