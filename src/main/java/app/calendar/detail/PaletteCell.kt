package app.calendar.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import calendar.palette.CalendarPaletteColor

/**
 * One cell of the palette's Glance preview (declared nowhere; written from PaletteContent's calls):
 * the cell filled with colour [index] of [palette], in its field order (background, date, week,
 * normal, selected, selected text, day).
 */
class PaletteCell(val context: Context, val bounds: Long, val palette: CalendarPaletteColor, val index: Int) {
    @Composable
    fun Content() {
        val colors = with(palette) { listOf(bgColor, dateColor, weekColor, normalColor, selectedColor, selectedTextColor, dayColor) }
        Box(GlanceModifier.fillMaxSize().background(Color(colors[index]))) {}
    }
}
