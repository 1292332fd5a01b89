package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import calendar.palette.SimpleCalendarData

/**
 * The square calendar widget's content lambda (CalendarSquareBackground's kind 1):
 * CalendarSquareComposables.DrawCalendarSquare draws the data.
 */
class CalendarSquareLambda(private val kind: Int) : Function3<SimpleCalendarData, Composer, Int, Unit> {

    override fun invoke(data: SimpleCalendarData, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { CalendarSquareComposables.DrawCalendarSquare(data, currentComposer, 0) } }
            else -> throw IllegalArgumentException("CalendarSquareLambda kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
