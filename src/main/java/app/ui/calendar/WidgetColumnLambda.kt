/*
 * Fills a Glance column for a calendar widget: first a full-width header, 20% of the height tall,
 * holding a RemoteViewsDateLambda date, then a square month grid. Which of two color setups is
 * used depends only on which public constructor was called. Type 0 uses date header variant 0 and
 * grid colors minute, second, second, hour. Type 1 uses header variant 1 and hour, hour, hour,
 * second.
 */
package app.ui.calendar

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import calendar.CalendarStyle as MonthGridColors
import calendar.CalendarView
import clock.material3.bean.ClockAnalogM3Data

/**
 * The primary constructor is private. (size, context, config) yields type 0 and (size, config,
 * context) yields type 1, so swapping those two arguments changes the type.
 */
class WidgetColumnLambda private constructor(
    @JvmField val type: Int,
    val size: DpSize,
    @JvmField val context: Context,
    @JvmField val config: ClockAnalogM3Data
) : (Any?, Any?, Any?) -> Any? {

    constructor(size: DpSize, context: Context, config: ClockAnalogM3Data) : this(0, size, context, config)

    constructor(size: DpSize, config: ClockAnalogM3Data, context: Context) : this(1, size, context, config)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val glanceModifier = GlanceModifier
        when (type) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                p3 as Int
                val sizeValue = size
                // A widget 200 high gets a 40 dp header, and 40 is also passed to the date header
                // as its maxSize.
                val headerHeight = sizeValue.height.value * 0.2f
                // composableLambda wraps the header content under a fixed key with tracking on, so
                // it can be recomposed on its own.
                CalendarGridBoxes.Container(
                    glanceModifier.fillMaxWidth().height(headerHeight.dp), Alignment.Center,
                    composableLambda(composer, -458587834, true, RemoteViewsDateLambda(headerHeight, sizeValue, context, config, 0)),
                    composer, 384, 0
                )
                val packed = sizeValue
                // The grid side is the smaller of the width and the 80% of height left under the
                // header. For 300 by 200 this gives min(300, 160) = 160, so header and grid fill
                // the 200 exactly.
                val side = Math.min(packed.width.value, packed.height.value * 0.8f)
                val gridSize = DpSize(side.dp, side.dp)
                System.currentTimeMillis()
                val renderMode = CalendarWidgetDefaults.mode
                val palette = config.palette
                val colors = palette.scheme
                CalendarGridBoxes.MonthGrid(
                    gridSize,
                    MonthGridColors(
                        Color(palette.scheme.minute), Color(colors.second), Color(colors.second),
                        Color(colors.hour)
                    ),
                    null, false, composer, 27648, 4
                )
                System.currentTimeMillis()
                return Unit
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                p3 as Int
                val sizeValue = size
                val headerHeight = sizeValue.height.value * 0.2f
                CalendarGridBoxes.Container(
                    glanceModifier.fillMaxWidth().height(headerHeight.dp), Alignment.Center,
                    composableLambda(composer, 1915412349, true, RemoteViewsDateLambda(headerHeight, sizeValue, context, config, 1)),
                    composer, 384, 0
                )
                val packed = sizeValue
                val side = Math.min(packed.width.value, packed.height.value * 0.8f)
                val gridSize = DpSize(side.dp, side.dp)
                val palette = config.palette
                val colors = palette.scheme
                CalendarGridBoxes.MonthGrid(
                    gridSize,
                    MonthGridColors(
                        Color(palette.scheme.hour), Color(colors.hour), Color(colors.hour),
                        Color(colors.second)
                    ),
                    null, false, composer, 27648, 4
                )
                return Unit
            }
        }
    }
}
