package app.clock.worldclock

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.worldclock.CityLabels
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The world-clock widget's content: a row per chosen city with its name, and the time and date
 * there when the widget is drawn.
 */
object WorldClockComposables {

    /**
     * The widget as the renderer registry's world-clock kind draws it: every city, on its palette,
     * in smaller text from three cities on so that they fit two rows of cells.
     */
    @Composable
    fun widget(data: WorldClockData) {
        val small = data.cities.size > 2
        worldClockContent(
            data, data.cities.size, if (small) 8f else 12f, if (small) 2f else 6f, 0f, 0f, 0f, if (small) 11f else 15f, 2f, 0f, 1f,
            GlanceModifier.fillMaxSize().background(Color(data.palette.colors.firstOrNull() ?: 0xFF000000.toInt())),
        )
    }

    /**
     * The first [count] cities of [state], one row each, in [textSize] sp text of the palette's
     * second colour at [alpha], [spacing] dp apart, inside [padding] dp. The card's look (corner,
     * elevation, icon, stroke, line spacing) is its caller's.
     */
    @JvmStatic
    @Composable
    fun worldClockContent(
        state: WorldClockData,
        count: Int,
        padding: Float,
        spacing: Float,
        cornerRadius: Float,
        elevation: Float,
        iconSize: Float,
        textSize: Float,
        lineSpacing: Float,
        strokeWidth: Float,
        alpha: Float,
        modifier: GlanceModifier,
    ) {
        val locale = LocalContext.current.resources.configuration.locales[0]
        val textColor = Color(state.palette.colors.getOrNull(1) ?: 0xFFFFFFFF.toInt()).copy(alpha = alpha)
        val nameStyle = TextStyle(color = ColorProvider(textColor), fontSize = textSize.sp)
        val timeStyle = TextStyle(color = ColorProvider(textColor), fontSize = (textSize * 1.5f).sp, fontWeight = FontWeight.Bold)
        val dateStyle = TextStyle(color = ColorProvider(textColor.copy(alpha = alpha * 0.7f)), fontSize = (textSize * 0.85f).sp)
        val time = DateTimeFormatter.ofPattern("HH:mm", locale)
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
        Column(modifier = modifier.padding(padding.dp), verticalAlignment = Alignment.CenterVertically) {
            state.cities.take(count).forEachIndexed { index, city ->
                if (index > 0) Spacer(GlanceModifier.height(spacing.dp))
                // The city without a zone is the local time.
                val now = ZonedDateTime.now(city.zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault())
                Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = GlanceModifier.defaultWeight()) {
                        Text(CityLabels.displayName(city, locale), style = nameStyle, maxLines = 1)
                        Text(date.format(now), style = dateStyle, maxLines = 1)
                    }
                    Text(time.format(now), style = timeStyle)
                }
            }
        }
    }
}
