package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calendar.detail.PaletteSwatches
import calendar.palette.CalendarPalette

/**
 * A merged composable lambda (declared nowhere; written from its callers). Only kind 21 is written,
 * app/calendar/detail ContentSlot's second slot: [value]'s palette colours side by side, in the
 * size its caller provides (a guess: what that slot of the calendar detail shows is not known).
 */
class MultiplexLambda(val value: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { PaletteSwatches(value as CalendarPalette) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
