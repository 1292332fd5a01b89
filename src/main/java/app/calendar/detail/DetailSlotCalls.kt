@file:JvmName("DetailSlotCalls")

package app.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.calendar.CalendarGridBoxes
import calendar.CalendarStyle
import calendar.CalendarView
import calendar.palette.CalendarPaletteColor
import java.util.Calendar

/**
 * Kotlin callers for ContentSlot.java and DetailSlotLambda.java, which cannot unbox a DpSize nor
 * call CalendarView.drawCalendar (a DpSize in its JVM name).
 */

/** [size] (a DpSize) times [scale], packed. */
fun scaled(scale: Float, size: Any): Long = CalendarGridBoxes.packed((size as DpSize) * scale)

/** [size]'s packed value. */
fun packed(size: Any): Long = CalendarGridBoxes.packed(size)

/** The month's colours from a palette's: weekday names, days, today's number and its mark (as the STN calendar reads them). */
fun calendarStyle(colors: CalendarPaletteColor): CalendarStyle =
    CalendarStyle(Color(colors.weekColor), Color(colors.dayColor), Color(colors.selectedTextColor), Color(colors.selectedColor))

/** [view]'s month in the packed [size]; a null [calendar] is today's. */
fun drawCalendar(view: CalendarView, size: Long, style: CalendarStyle, calendar: Calendar?, isRTLmode: Boolean, composer: Composer, changed: Int, defaults: Int) =
    (@Composable { view.drawCalendar(DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp), style, calendar ?: Calendar.getInstance(), isRTLmode) } as (Composer, Int) -> Unit)(composer, changed)
