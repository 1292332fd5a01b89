package gridrows

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp
import De.ClockItems

/**
 * A row of two cards in a home page's grid (declared nowhere; written from CalendarGridContent's call): one item of
 * [span] holding [first] and [second] side by side, [gap] apart, as the Clock page lays out its pairs.
 */
fun pairedItem(scope: LazyStaggeredGridScope, span: StaggeredGridItemSpan, gap: Dp, first: ComposableLambda, second: ComposableLambda) {
    scope.item(span = span) {
        ClockItems.WidgetDataItem(null, gap.value, first as (Composer, Int) -> Unit, second as (Composer, Int) -> Unit, currentComposer, 0)
    }
}
