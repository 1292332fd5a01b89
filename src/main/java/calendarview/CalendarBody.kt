package calendarview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import app.calendar.CalendarSquareContent
import calendar.palette.CalendarPaletteColor

/**
 * The square calendar's month body (declared nowhere; written from app/calendar CalendarContent's
 * call): this month in [size], in [theme]'s colours, laid out as CalendarSquareContent lays it out.
 */
class CalendarBody(
    private val size: DpSize,
    private val theme: CalendarPaletteColor,
    private val context: Context,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        ((@Composable { CalendarSquareContent(size, 0f, theme, context).Content() }) as (Composer, Int) -> Unit)(composer, 0)
    }
}
