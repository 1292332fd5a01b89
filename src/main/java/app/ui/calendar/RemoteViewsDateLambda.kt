/*
 * Builds a RemoteViews date header from the widget2_cal_date layout and emits it through Glance's
 * AndroidRemoteViews. Text size and padding both derive from maxSize, and the text gets a
 * year-and-month pattern chosen for the locale. Type 0 colors the text with the scheme's
 * infoContent, while any other type uses hour. A new RemoteViews is built on each run that is not
 * skipped.
 */
package app.ui.calendar

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.AndroidRemoteViews
import app.compose.draw.CellSizeCalculator
import com.garrerex.R
import clock.material3.bean.ClockAnalogM3Data
import app.widget.views.setMonthFormat
import app.widget.views.widgetLocale

/**
 * maxSize is a height in dp; WidgetColumnLambda passes its header height here.
 */
class RemoteViewsDateLambda(
    @JvmField val maxSize: Float,
    val size: DpSize,
    @JvmField val context: Context,
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (type) {
            0 -> {
                val impl = composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The text size is capped by half of maxSize and by a seventh of the width:
                    // maxSize 40 and width 280 give min(20, 40) = 20 dip.
                    val textSize = Math.min(maxSize / 2.0f, size.width.value / 7.0f)
                    val views = RemoteViews(context.packageName, R.layout.widget2_cal_date)
                    views.setTextColor(R.id.tv_date, config.palette.scheme.infoContent)
                    views.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, textSize)
                    // The padding is a fifth of CellSizeCalculator.dpToPx(maxSize.dp, context), truncated to an Int
                    // because setViewPadding takes whole pixels. The same value applies on all
                    // four sides.
                    val cornerRadius = (CellSizeCalculator.dpToPx(maxSize.dp, context) * 0.2f).toInt()
                    views.setViewPadding(R.id.tv_date, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    // getBestDateTimePattern turns the skeleton into the locale's ordering of year
                    // and full month name, for example "MMMM yyyy" for US English.
                    val bestDateTimePattern = DateFormat.getBestDateTimePattern(
                        widgetLocale(context),
                        "yyyyMMMM"
                    )
                    // After the pattern is handed over, the composable lambda below is called
                    // directly with this composer and 0 flags, so AndroidRemoteViews composes
                    // inside the current group.
                    setMonthFormat(views, bestDateTimePattern)
                    (@Composable { AndroidRemoteViews(views) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    // A skipped run keeps the previously emitted views.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val textSize = Math.min(maxSize / 2.0f, size.width.value / 7.0f)
                    val views = RemoteViews(context.packageName, R.layout.widget2_cal_date)
                    // Only this color differs from type 0.
                    views.setTextColor(R.id.tv_date, config.palette.scheme.hour)
                    views.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, textSize)
                    val cornerRadius = (CellSizeCalculator.dpToPx(maxSize.dp, context) * 0.2f).toInt()
                    views.setViewPadding(R.id.tv_date, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    val bestDateTimePattern = DateFormat.getBestDateTimePattern(
                        widgetLocale(context),
                        "yyyyMMMM"
                    )
                    setMonthFormat(views, bestDateTimePattern)
                    (@Composable { AndroidRemoteViews(views) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
