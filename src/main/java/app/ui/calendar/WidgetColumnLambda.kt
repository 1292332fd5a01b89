package app.ui.calendar

import android.content.Context
import app.calendar.grid.MonthGrid
import app.calendar.grid.MonthGridColors
import clock.material3.bean.ClockAnalogM3Data
import app.widget.support.WidgetSupport

/**
 * The public constructors differ only in argument order, and that order fixes type 0 or 1.
 * Swapping context and config therefore changes the grid colours and the date colour.
 */
class WidgetColumnLambda private constructor(
    @JvmField val type: Int,
    @JvmField val size: D1.h_2,
    @JvmField val context: Context,
    @JvmField val config: ClockAnalogM3Data
) : (Any?, Any?, Any?) -> Any? {

    constructor(size: D1.h_2, context: Context, config: ClockAnalogM3Data) : this(0, size, context, config)

    constructor(size: D1.h_2, config: ClockAnalogM3Data, context: Context) : this(1, size, context, config)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val glanceModifier = I2.v_2.a
        when (type) {
            0 -> {
                p1 as L2.h_2
                val composer = p2 as p0.m_2
                p3 as Int
                val sizeValue = size
                // The header takes 20% of the height, which also serves as maxSize for the date
                // text. For example, a height of 200 gives a 40 header.
                val headerHeight = D1.h_2.d(sizeValue.a) * 0.2f
                WidgetSupport.Container(
                    Dc.a_2.N(Dc.a_2.B(glanceModifier), headerHeight), L2.c_2.g,
                    x0.d_2.d(-458587834, RemoteViewsDateLambda(headerHeight, sizeValue, context, config, 0), composer),
                    composer, 384, 0
                )
                val packed = sizeValue.a
                // The grid is square, sized to the smaller of the width and 80% of the height. For
                // example, 300x200 gives min(300, 160) = 160.
                val side = Math.min(D1.h_2.e(packed), D1.h_2.d(packed) * 0.8f)
                val gridSize = a.a_2.b(side, side)
                System.currentTimeMillis()
                val renderMode = CalendarWidgetDefaults.mode
                val palette = config.palette
                val colors = palette.colors
                // Type 0 fills the grid colours with secondary, tertiary, tertiary and primary.
                // Type 1 uses primary three times, then tertiary.
                MonthGrid.draw(
                    gridSize,
                    MonthGridColors(
                        L0.F_2.c(palette.colors.secondary), L0.F_2.c(colors.tertiary), L0.F_2.c(colors.tertiary),
                        L0.F_2.c(colors.primary)
                    ),
                    null, false, composer, 27648, 4
                )
                System.currentTimeMillis()
                return Unit
            }
            else -> {
                p1 as L2.h_2
                val composer = p2 as p0.m_2
                p3 as Int
                val sizeValue = size
                val headerHeight = D1.h_2.d(sizeValue.a) * 0.2f
                WidgetSupport.Container(
                    Dc.a_2.N(Dc.a_2.B(glanceModifier), headerHeight), L2.c_2.g,
                    x0.d_2.d(1915412349, RemoteViewsDateLambda(headerHeight, sizeValue, context, config, 1), composer),
                    composer, 384, 0
                )
                val packed = sizeValue.a
                val side = Math.min(D1.h_2.e(packed), D1.h_2.d(packed) * 0.8f)
                val gridSize = a.a_2.b(side, side)
                val palette = config.palette
                val colors = palette.colors
                MonthGrid.draw(
                    gridSize,
                    MonthGridColors(
                        L0.F_2.c(palette.colors.primary), L0.F_2.c(colors.primary), L0.F_2.c(colors.primary),
                        L0.F_2.c(colors.tertiary)
                    ),
                    null, false, composer, 27648, 4
                )
                return Unit
            }
        }
    }
}
