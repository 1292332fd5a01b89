package calendar.widget

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import calendar.CalendarStyle
import calendar.CalendarView
import clock.material3.bean.ClockAnalogM3Data
import java.util.Date
import java.util.Locale

/**
 * What the Calendar widget ([CalendarWidget], "239399b4") draws: this month's name over its grid
 * ([CalendarView]), in the colours of the data's palette on its background. The analog dial that
 * the data also holds is not drawn here.
 */
object CalendarWidgetComposables {
    @JvmField
    val content: @Composable (ClockAnalogM3Data) -> Unit = { data -> CalendarMonth(data) }

    @Composable
    private fun CalendarMonth(data: ClockAnalogM3Data) {
        val size = LocalSize.current
        val scheme = data.palette.scheme
        val alpha = (data.palette.alpha * 255).toInt().coerceIn(0..255)
        // As app/ui/calendar lays out its month: the header takes a fifth of the height, the grid is
        // a square of the width or the rest of the height, whichever is smaller.
        val headerHeight = size.height * 0.2f
        val side = minOf(size.width, size.height * 0.8f)
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Date()).toString()
        Column(
            GlanceModifier.fillMaxSize().background(Color(scheme.bg).copy(alpha = alpha / 255f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(GlanceModifier.height(headerHeight), contentAlignment = Alignment.Center) {
                Text(
                    title,
                    style = TextStyle(
                        color = ColorProvider(Color(scheme.hour)),
                        fontSize = (headerHeight.value * 0.45f).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            if (side > 0.dp) {
                CalendarView.drawCalendar(
                    DpSize(side, side),
                    CalendarStyle(Color(scheme.second), Color(scheme.hour), Color(scheme.bg), Color(scheme.second))
                )
            }
        }
    }
}
