package feed

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.ui.unit.Dp

/**
 * The calendar page's grid measures (declared nowhere; written from CalendarGridContent's calls): the span of an
 * item across the grid's width, and [pairSpan], the gap between the two cards of a paired row (a guess from its use
 * beside the full span).
 */
class StaggeredGridSpec(val pairSpan: Dp) {
    fun fullLineSpan(): StaggeredGridItemSpan = StaggeredGridItemSpan.FullLine
}
