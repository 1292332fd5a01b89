/*
 * Suspending action that animates a pager to the page index fixed at construction, returning once
 * the scroll ends.
 */
package app.widget4

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class WidgetRefreshAction(
    private val source: PagerState,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        source.animateScrollToPage(pageIndex)
    }
}
