package app.calendar

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import calendar.palette.CalendarPaletteColor
import calendar.CalendarRenderer
import java.util.Calendar
import kotlin.math.min

/**
 * The square calendar's month (declared nowhere; written from DrawCalendarSquare's call): the month
 * and year in the date colour, the weekday names from the locale's first day of the week in the
 * week colour, the weeks' days in the normal colour, today on a round mark in the selected colour
 * with its number in the selected-text colour. [size] is the widget's, [spacing] the padding
 * around this content.
 */
class CalendarSquareContent(
    private val size: DpSize,
    private val spacing: Float,
    private val colors: CalendarPaletteColor,
    private val context: Context,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        ((@Composable { Content() }) as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        val today = Calendar.getInstance()
        // the month layout that calendar/ draws its grid by; it moves the calendar it reads, so it gets a copy
        val weeks = CalendarRenderer.getMonthCells(today.clone() as Calendar)
        val names = CalendarRenderer.weekDayNames(today, true)
        // The title, the weekday names and the weeks share the height in equal rows.
        val rowHeight = (size.height.value - 2 * spacing) / (weeks.size + 2)
        val cellWidth = (size.width.value - 2 * spacing) / 7
        val textSize = min(rowHeight * 0.6f, cellWidth * 0.45f)
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(context.resources.configuration.locales[0], "yyyyMMMM"), today).toString()
        Column(GlanceModifier.fillMaxSize()) {
            Text(
                title,
                GlanceModifier.fillMaxWidth().height(rowHeight.dp),
                TextStyle(ColorProvider(Color(colors.dateColor)), (textSize * 1.1f).sp, FontWeight.Bold, textAlign = TextAlign.Center),
                maxLines = 1,
            )
            Row(GlanceModifier.fillMaxWidth().height(rowHeight.dp), verticalAlignment = Alignment.CenterVertically) {
                names.forEach { name ->
                    Text(
                        name,
                        GlanceModifier.defaultWeight(),
                        TextStyle(ColorProvider(Color(colors.weekColor)), (textSize * 0.8f).sp, FontWeight.Bold, textAlign = TextAlign.Center),
                        maxLines = 1,
                    )
                }
            }
            weeks.forEach { week ->
                Row(GlanceModifier.fillMaxWidth().height(rowHeight.dp), verticalAlignment = Alignment.CenterVertically) {
                    week.forEach { day ->
                        Box(GlanceModifier.defaultWeight(), contentAlignment = Alignment.Center) {
                            if (day == today[Calendar.DAY_OF_MONTH]) {
                                val mark = min(rowHeight, cellWidth)
                                Box(
                                    GlanceModifier.size(mark.dp).background(Color(colors.selectedColor)).cornerRadius((mark / 2).dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        day.toString(),
                                        style = TextStyle(ColorProvider(Color(colors.selectedTextColor)), textSize.sp, FontWeight.Bold, textAlign = TextAlign.Center),
                                        maxLines = 1,
                                    )
                                }
                            } else {
                                // Days outside the month (-1) keep their column empty.
                                Text(
                                    if (day < 1) "" else day.toString(),
                                    style = TextStyle(ColorProvider(Color(colors.normalColor)), textSize.sp, textAlign = TextAlign.Center),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
