package app.clock

import ads2.PairKey
import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.widget18.WidgetViewModel
import De.HomeGridConfig

/**
 * The Clock page's grid content: each loaded item of [items] drawn by ClockPageContent's
 * renderClockItem, a row of two and an ad across the grid's width, any other item in one column.
 */
class ClockGridContent(
    private val gridConfig: HomeGridConfig,
    private val darkMode: Boolean,
    private val widgetViewModel: WidgetViewModel?,
    private val items: LazyPagingItems<Any>,
    private val navController: NavController?,
    private val gridState: LazyStaggeredGridState,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        scope.items(
            items.itemCount,
            span = { index ->
                val item = items.peek(index)
                if (item is PairKey || item is View) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
            },
        ) { index ->
            ClockPageContent.renderClockItem(items[index], gridState, gridConfig.spacing.value, navController, currentComposer, 0)
        }
    }
}
