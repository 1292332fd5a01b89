package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.calendar.detail.DetailSlotLambda
import calendar.palette.CalendarPalette
import ui.layout.ContentEntryList

/**
 * A merged lambda (declared nowhere; written from its caller). Only kind 2 is written, the content
 * of app/calendar/detail DetailSlotLambda's column: the palette's month above its colours, each half
 * the height (DetailSlotLambda's other two slots; the order and the halves are a guess).
 */
class LambdaDispatcher(val value: Any?, val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val entries = p1 as ContentEntryList
        val palette = value as CalendarPalette
        entries.addContent(0.5, 0, DetailSlotLambda(palette, 3) as @Composable (DpSize) -> Unit)
        entries.addContent(0.5, 1, DetailSlotLambda(palette, 1) as @Composable (DpSize) -> Unit)
    }
}
