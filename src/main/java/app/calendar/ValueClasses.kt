@file:JvmName("ValueClasses")

package app.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.padding
import app.frame.WidgetFrame
import app.util.DpSize as DpSizes
import calendar.palette.CalendarPaletteColor
import kotlin.math.min
import calendar.palette.PaletteStyle

/**
 * Kotlin callers for the calendar's Java, which cannot call a value class's members: their JVM
 * names hold a hyphen (Color.toString-impl, PaletteStyle.box-impl).
 */

/** Color's text, Color(r, g, b, a, space), of a packed colour. */
fun colorText(packed: Long): String = Color(packed.toULong()).toString()

/** [style] as a boxed PaletteStyle, for a state that holds one. */
fun paletteStyleOf(style: Int): Any = PaletteStyle(style)

/** LocalSize's value (a boxed DpSize, as Java consumes it) packed, width in the high half. */
fun packedSize(size: Any): Long = (size as DpSize).let { (it.width.value.toRawBits().toLong() shl 32) or (it.height.value.toRawBits().toLong() and 0xFFFFFFFFL) }

/** The smaller side of a packed DpSize, in dp. */
fun minSide(packed: Long): Float = min(DpSizes.width(packed).value, DpSizes.height(packed).value)

/** Glance's padding(Dp) on all sides, from Java. */
fun paddingOf(dp: Float): GlanceModifier = GlanceModifier.padding(dp.dp)

/** CalendarSquareContent for a packed size (its constructor takes a DpSize). */
fun squareContent(size: Long, spacing: Float, colors: CalendarPaletteColor, context: Context): Any =
    CalendarSquareContent(DpSize(DpSizes.width(size), DpSizes.height(size)), spacing, colors, context)

/** app/frame WidgetFrame (a DpSize and a Color) called from Java's pre-compiled Compose. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun frame(size: Long, color: Long, radiusFraction: Float, modifier: GlanceModifier?, alignment: Alignment, content: Any, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        WidgetFrame(DpSize(DpSizes.width(size), DpSizes.height(size)), Color(color.toULong()), radiusFraction, modifier ?: GlanceModifier, alignment) {
            (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** app/calendar/detail WidgetViewsLambda's kind 3 (its constructor takes a DpSize) for a packed size. */
fun widgetViews(size: Long, colors: CalendarPaletteColor, context: Context): Any =
    app.calendar.detail.WidgetViewsLambda(DpSize(DpSizes.width(size), DpSizes.height(size)), colors, context)
