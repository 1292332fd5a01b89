package app.calendar

import D1.h_2
import android.content.Context
import android.text.format.DateFormat
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViews
import calendar.palette.CalendarPaletteColor
import calendarview.CalendarBody
import kotlin.math.min
import p0.m_2
import p0.q_2
import app.widget.support.WidgetSupport

/**
 * The parameter order of the secondary constructor alone picks the path: (size, width, …) sets
 * mode 0 and draws CalendarBody, while (width, size, …) sets mode 1 and draws the RemoteViews date
 * text.
 */
class CalendarContent private constructor(
    val mode: Int,
    val width: Float,
    val size: Long,
    val context: Context,
    val theme: CalendarPaletteColor,
) : Function2<m_2, Int, Unit> {

    constructor(width: Float, size: Long, context: Context, theme: CalendarPaletteColor) :
        this(1, width, size, context, theme)

    constructor(size: Long, width: Float, theme: CalendarPaletteColor, context: Context) :
        this(0, width, size, context, theme)

    override fun invoke(composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        when (mode) {
            0 -> when (composerImpl.P(changed and 1, changed and 3 != 2)) {
                true -> {
                    // Shrink the available size by the width on both axes
                    val innerSize = h_2.f(size, a.a_2.b(width, width))
                    qc.f_2.a(
                        Dc.a_2.A(I2.v_2.a),
                        1,
                        1,
                        x0.d_2.d(-1055376211, CalendarBody(innerSize, theme, context), composerImpl),
                        composerImpl,
                        3072,
                        0
                    )
                }

                else -> composerImpl.S()
            }

            else -> when (composerImpl.P(changed and 1, changed and 3 != 2)) {
                true -> {
                    val halfSizeLarge =
                        min(width / 2f, h_2.e(size) / 7f)
                    val rv = RemoteViews(context.packageName, 2131562763).apply {
                        setTextColor(2131362474, theme.dateColor)
                        setTextViewTextSize(2131362474, 1, halfSizeLarge)
                        (a.a_2.I(width, context) * 0.2f).toInt().let {
                            setViewPadding(
                                2131362474, it, it, it, it
                            )
                        }
                        WidgetSupport.setTimeFormat(
                            this,
                            DateFormat.getBestDateTimePattern(
                                WidgetSupport.currentLocale(context),
                                "yyyyMMMM"
                            )
                        )
                    }
                    AndroidRemoteViews(rv, null, composerImpl, 0, 2)
                }

                else -> composerImpl.S()
            }
        }
    }
}
