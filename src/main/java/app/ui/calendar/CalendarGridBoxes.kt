package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.ColumnScope
import app.ui.artwork.glanceBox
import android.content.Context
import clock.material3.bean.ClockAnalogM3Data
import calendar.CalendarStyle
import calendar.CalendarView
import java.util.Calendar

/**
 * The month grid widget's pre-compiled calls (WidgetColumnLambda) with their composer: Container
 * (app/widget/support WidgetSupport.Container, not built) is a Glance Box holding [content];
 * MonthGrid is calendar's CalendarView.drawCalendar, a null calendar being today's.
 */
object CalendarGridBoxes {
    /**
     * Glance's Column called from Java (CalendarDetailAction), its alignments given as their Int
     * values (Alignment.Vertical/Horizontal are value classes: 0 top/start, 1 centre, 2 bottom/end).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Column(modifier: GlanceModifier, vertical: Int, horizontal: Int, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val verticalAlignment = when (vertical) { 0 -> Alignment.Top; 1 -> Alignment.CenterVertically; else -> Alignment.Bottom }
        val horizontalAlignment = when (horizontal) { 0 -> Alignment.Start; 1 -> Alignment.CenterHorizontally; else -> Alignment.End }
        (@Composable {
            GlanceColumn(modifier, verticalAlignment, horizontalAlignment) {
                // CalendarDetailAction hands a ComposableLambda, whose arity Kotlin's cast to a function type reads as 2.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (ColumnScope, Composer, Int) -> Unit).invoke(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A DpSize's packed value, which Java cannot unbox (DpSize is a value class). */
    @JvmStatic
    fun packed(size: Any): Long = (size as DpSize).let { (it.width.value.toRawBits().toLong() shl 32) or (it.height.value.toRawBits().toLong() and 0xFFFFFFFFL) }

    /** WidgetColumnLambda's two constructors (a DpSize parameter), for Java: context first gives type 0. */
    @JvmStatic
    fun columnLambda(size: Any, context: Context, config: ClockAnalogM3Data): Any = WidgetColumnLambda(size as DpSize, context, config)

    @JvmStatic
    fun columnLambda(size: Any, config: ClockAnalogM3Data, context: Context): Any = WidgetColumnLambda(size as DpSize, config, context)

    fun Container(modifier: GlanceModifier, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        glanceBox(modifier, alignment, content, composer, changed, defaults)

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
