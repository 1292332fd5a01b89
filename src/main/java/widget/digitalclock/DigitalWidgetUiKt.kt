/*
 * Renders the digital clock widget in Glance by wrapping a platform RemoteViews layout.
 * renderSurface derives colors, font sizes and an optional time zone from DigitalClockData and the
 * scaled widget size. buildRemoteViews then picks the locale, builds the city label and date
 * pattern, and applies these values to the layout's views.
 */
package widget.digitalclock

import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import java.util.Locale
import kotlin.math.min
import app.widget7.computeScaledSize
import app.worldclock.CityLabels
import app.worldclock.WorldClockCity

/** 数字时钟小部件的 Glance 界面 */
@Composable
fun renderSurface(data: DigitalClockData) {
    val p = data.palette
    val size = DigitalClockKind.definition.computeScaledSize(data)
    val bg = Color(p.colors[0]).copy(alpha = p.alpha.toFloat())
    val fg = p.colors[1]
    // 城市行是否显示决定时间文本可用的高度
    val hasCityVisible = data.city.zoneId?.isNotBlank() == true
    // Time text is capped by width and by a share of height that shrinks when the city row shows.
    // At 230×100 dp this gives min(50, 42) = 42 with a city and min(50, 50) = 50 without one.
    val timeFontSize = min(size.width.value / 4.6f, size.height.value * if (hasCityVisible) 0.42f else 0.5f)
    val cityFontSize = min(size.width.value / 18f, size.height.value * 0.11f)
    val dateFontSize = min(size.width.value / 15f, size.height.value * 0.12f)
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = GlanceModifier.fillMaxSize().background(bg),
            contentAlignment = Alignment.Center,
        ) {
            val format12 = data.format12
            val layout = if (format12) 2131560797 else 2131560798
            // A null or blank zone id becomes null, so no zone is pushed to the views.
            val timeZone = data.city.zoneId?.takeIf { it.isNotBlank() }
            buildRemoteViews(
                layout = layout,
                format12 = format12,
                textColor = fg,
                timeZone = timeZone,
                city = data.city,
                timeTextSize = timeFontSize,
                cityTextSize = cityFontSize,
                dateTextSize = dateFontSize,
                sizeDp = size.height.value * 0.035f,
                modifier = GlanceModifier.fillMaxSize()
                    .padding(horizontal = size.width * 0.08f, vertical = size.height * 0.08f),
            )
        }
    }
}

// ─────────────────────────────────────────────

@Composable
fun buildRemoteViews(
    layout: Int,
    format12: Boolean,
    textColor: Int,
    timeZone: String?,
    city: WorldClockCity,
    timeTextSize: Float,
    cityTextSize: Float,
    dateTextSize: Float,
    sizeDp: Float,
    modifier: GlanceModifier,
) {
    val context = LocalContext.current
    // Uses the first configured locale and falls back to the JVM default when that entry is null.
    val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
    // The city label exists only for a non-blank zone id; null parts are dropped and the rest are
    // joined with a middle dot.
    val cityName = city.zoneId?.takeIf(String::isNotBlank)?.let {
        listOfNotNull(
            CityLabels.displayName(city, locale, null),
            city.country,
        ).joinToString(" · ")
    }
    // The skeleton gains an AM/PM field in 12-hour mode, and the platform orders the fields for
    // the locale.
    val dateFormat = DateFormat.getBestDateTimePattern(
        locale,
        if (format12) "aEEEMMMd" else "EEEMMMd"
    )
    val views = RemoteViews(context.packageName, layout).apply {
        setTextColor(2131362493, textColor)
        setTextViewTextSize(2131362493, TypedValue.COMPLEX_UNIT_SP, cityTextSize)
        if (cityName == null) {
            setViewVisibility(2131362493, View.GONE)
        } else {
            setViewVisibility(2131362493, View.VISIBLE)
            setTextViewText(2131362493, cityName)
        }
        setTextColor(2131362472, textColor)
        setTextViewTextSize(2131362472, TypedValue.COMPLEX_UNIT_SP, timeTextSize)
        setTextColor(2131362082, textColor)
        setTextViewTextSize(2131362082, TypedValue.COMPLEX_UNIT_SP, dateTextSize)
        // The same pattern goes to both setters, so the date text does not change with the
        // system's 12/24-hour setting.
        setCharSequence(2131362082, "setFormat12Hour", dateFormat)
        setCharSequence(2131362082, "setFormat24Hour", dateFormat)
        // The height arrives in dp and is converted to pixels, then truncated; for example, 3.5 dp
        // at density 3 gives 10 px.
        setInt(2131362491, "setHeight", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.resources.displayMetrics).toInt())
        // Without a zone, neither view receives setTimeZone, so both keep whatever zone they
        // already had.
        if (timeZone != null) {
            setString(2131362472, "setTimeZone", timeZone)
            setString(2131362082, "setTimeZone", timeZone)
        }
    }
    AndroidRemoteViews(views, modifier)
}
