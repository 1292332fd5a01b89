package app.widget.views

import android.content.Context
import android.widget.RemoteViews
import com.garrerex.R
import java.util.Locale

/**
 * The calendar widgets' month header (layout widget2_cal_date, a TextClock): the locale the widget
 * is drawn in, and the date pattern the header shows whatever the 24-hour setting.
 */
fun widgetLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

fun setMonthFormat(views: RemoteViews, pattern: String?) {
    views.setCharSequence(R.id.tv_date, "setFormat12Hour", pattern)
    views.setCharSequence(R.id.tv_date, "setFormat24Hour", pattern)
}
