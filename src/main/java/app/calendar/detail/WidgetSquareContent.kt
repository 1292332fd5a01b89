package app.calendar.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.width
import app.calendar.CalendarSquareContent
import calendar.palette.CalendarPaletteColor

/**
 * The CalendarSimple001 widget's month (declared nowhere; written from WidgetViewsLambda kind 3's
 * call): the square calendar's month layout in [size]'s width, its rows sharing [textHeight],
 * with a thirtieth of the side around it.
 */
@Composable
fun WidgetSquareContent(textHeight: Float, context: Context, size: DpSize, colors: CalendarPaletteColor) {
    Box(GlanceModifier.width(size.width).fillMaxHeight()) {
        CalendarSquareContent(DpSize(size.width, textHeight.dp), size.width.value / 30.0f, colors, context).Content()
    }
}
