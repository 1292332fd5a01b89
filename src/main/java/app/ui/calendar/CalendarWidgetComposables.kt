package app.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import clock.material3.bean.ClockAnalogM3Data

/**
 * What the month grid widget ([CalendarWidgetConfig], "59f4d221") draws (declared nowhere; written
 * from its caller): on the palette's background at its alpha, WidgetColumnLambda's type 0, this
 * month's name over the month grid.
 */
object CalendarWidgetComposables {
    @JvmField
    val content: @Composable (ClockAnalogM3Data) -> Unit = { data -> MonthColumn(data) }

    @Composable
    private fun MonthColumn(data: ClockAnalogM3Data) {
        val size = LocalSize.current
        val context = LocalContext.current
        val alpha = (data.palette.alpha * 255).toInt().coerceIn(0..255)
        val column = WidgetColumnLambda(size, context, data)
        Column(
            GlanceModifier.fillMaxSize().background(Color(data.palette.scheme.bg).copy(alpha = alpha / 255f)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            column.invoke(this, currentComposer, 0)
        }
    }
}
