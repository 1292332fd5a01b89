package app.ui.calendar

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViews
import app.R
import clock.material3.bean.ClockAnalogM3Data
import app.widget.support.WidgetSupport

/**
 * Type 0 colours the date with onPrimary, and any other type uses primary. Everything else is
 * shared.
 */
class RemoteViewsDateLambda(
    @JvmField val maxSize: Float,
    @JvmField val size: D1.h_2,
    @JvmField val context: Context,
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.m_2
        val changed = p2 as Int
        when (type) {
            0 -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    // The text size is the smaller of half of maxSize and a seventh of the width.
                    // For example, maxSize 40 and width 210 give min(20, 30) = 20 dp.
                    val textSize = Math.min(maxSize / 2.0f, D1.h_2.e(size.a) / 7.0f)
                    val views = RemoteViews(context.packageName, R.layout.widget2_cal_date)
                    views.setTextColor(R.id.tv_date, config.palette.colors.onPrimary)
                    views.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, textSize)
                    // The padding is a fifth of a.a_2.I(maxSize, context), truncated to an Int
                    // because setViewPadding takes whole pixels. The same value applies on all
                    // four sides.
                    val cornerRadius = (a.a_2.I(maxSize, context) * 0.2f).toInt()
                    views.setViewPadding(R.id.tv_date, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    // The yyyyMMMM skeleton lets the platform choose the locale's order and
                    // separators for the year and full month name. English puts the month first,
                    // for instance.
                    val bestDateTimePattern = DateFormat.getBestDateTimePattern(
                        WidgetSupport.getCurrentLocale(context),
                        "yyyyMMMM"
                    )
                    WidgetSupport.setTimeFormat(views, bestDateTimePattern)
                    AndroidRemoteViews(views, null, impl, 0, 2)
                } else {
                    impl.S()
                }
                return Unit
            }
            else -> {
                val impl = composer as p0.q_2
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    val textSize = Math.min(maxSize / 2.0f, D1.h_2.e(size.a) / 7.0f)
                    val views = RemoteViews(context.packageName, R.layout.widget2_cal_date)
                    views.setTextColor(R.id.tv_date, config.palette.colors.primary)
                    views.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, textSize)
                    val cornerRadius = (a.a_2.I(maxSize, context) * 0.2f).toInt()
                    views.setViewPadding(R.id.tv_date, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    val bestDateTimePattern = DateFormat.getBestDateTimePattern(
                        WidgetSupport.getCurrentLocale(context),
                        "yyyyMMMM"
                    )
                    WidgetSupport.setTimeFormat(views, bestDateTimePattern)
                    AndroidRemoteViews(views, null, impl, 0, 2)
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
