package app.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import calendar.palette.CalendarPalette
import java.time.LocalDate
import java.time.format.TextStyle as DateTextStyle
import java.util.Locale

/**
 * The two panes of the palette preview (SwitchLambda kind 0; declared nowhere, written from its
 * calls), in Glance: the palette's seven colours side by side, and a sample day in its colours.
 */
@Composable
fun PaletteSwatches(palette: CalendarPalette) {
    val colors = with(palette.paletteColor) { listOf(bgColor, dateColor, weekColor, normalColor, selectedColor, selectedTextColor, dayColor) }
    Row(GlanceModifier.fillMaxSize()) {
        colors.forEach { Box(GlanceModifier.defaultWeight().fillMaxSize().background(Color(it))) {} }
    }
}

/** Today's weekday and day of month in [palette]'s week and date colours over its background. */
@Composable
fun PaletteSample(palette: CalendarPalette) {
    val colors = palette.paletteColor
    val today = LocalDate.now()
    Column(GlanceModifier.fillMaxSize().background(Color(colors.bgColor)), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
        Text(today.dayOfWeek.getDisplayName(DateTextStyle.SHORT, Locale.getDefault()), style = TextStyle(color = ColorProvider(Color(colors.weekColor))))
        Text(today.dayOfMonth.toString(), style = TextStyle(color = ColorProvider(Color(colors.dateColor))))
    }
}
