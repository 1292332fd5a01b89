package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import calendar.palette.SimpleCalendarData
import kotlin.math.min

/**
 * The square calendar widget's content lambda (CalendarSquareBackground's kind 1): the data drawn as
 * CalendarSquareComposables.DrawCalendarSquare draws it, the palette's background at its alpha,
 * rounded by 0.15 of the side, a twentieth of the side of spacing, and CalendarSquareContent in it.
 */
class CalendarSquareLambda(private val kind: Int) : Function3<SimpleCalendarData, Composer, Int, Unit> {

    override fun invoke(data: SimpleCalendarData, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { CalendarSquare(data) } }
            else -> throw IllegalArgumentException("CalendarSquareLambda kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun CalendarSquare(data: SimpleCalendarData) {
    val context = LocalContext.current
    val colors = data.palette.paletteColor
    val size = LocalSize.current
    val side = min(size.width.value, size.height.value)
    val spacing = side / 20.0f
    // The alpha is scaled by 255 and kept within 0–255, e.g. 0.5 gives 127 after truncation.
    val background = ColorUtils.setAlphaComponent(colors.bgColor, (data.palette.alpha * 255).toInt().coerceIn(0, 255))
    Box(
        GlanceModifier.fillMaxSize().background(Color(background)).cornerRadius((side * 0.15f).dp).padding(spacing.dp),
        contentAlignment = Alignment.Center,
    ) {
        CalendarSquareContent(size, spacing, colors, context).Content()
    }
}
