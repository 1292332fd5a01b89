/*
 * Fills a lazy staggered grid scope with paged items and, once paging has settled, one footer
 * item. The private kind picks the layout. Kind 0 puts a full-span header first and ends with
 * DeviceInfoUi.cachedContent. Any other kind has no header and ends with PairingSlots.footer.
 * Every helper built here shares the same paging items, grid config, grid state and navigator.
 */
package app.deviceinfo

import androidx.compose.runtime.internal.composableLambdaInstance as ComposableLambdaOf
import androidx.navigation.NavController as Navigator
import app.paging.PagingItems
import androidx.paging.LoadState.NotLoading
import app.pairing.PairingSlots
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope as GridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState as GridState
import ads2.StaggeredGridConfig
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

class StaggeredGridContent private constructor(
    val kind: Int,
    val dbItems: PagingItems,
    val staggeredDimens: StaggeredGridConfig,
    val gridState: GridState,
    val navigator: Navigator
) : Function1<Any?, Any?> {

    /**
     * Argument order alone selects the layout: paging items first gives kind 1, the layout without
     * a header.
     */
    constructor(dbItems: PagingItems, staggeredDimens: StaggeredGridConfig, gridState: GridState, navigator: Navigator) :
        this(1, dbItems, staggeredDimens, gridState, navigator)

    /**
     * Grid config first gives kind 0, the layout with a header.
     */
    constructor(staggeredDimens: StaggeredGridConfig, dbItems: PagingItems, gridState: GridState, navigator: Navigator) :
        this(0, dbItems, staggeredDimens, gridState, navigator)

    override fun invoke(p1: Any?): Any? {
        // The one argument must be a LazyStaggeredGridScope; anything else makes this cast throw
        // ClassCastException.
        val scope = p1 as GridScope
        when (kind) {
            0 -> {
                // The header comes before every item, with the grid config's item span.
                val itemSpan = staggeredDimens.itemSpan()
                val header = HeaderItem(gridState, navigator, 0)
                scope.item(null, null, itemSpan, ComposableLambdaOf(-1650068500, true, header) as @Composable LazyStaggeredGridItemScope.() -> Unit)
                val count = dbItems.itemCount
                // Each index gets its key from ItemKey, a null content type, a span from
                // SpanProvider, and is drawn by ItemSlot.
                val itemKey = ItemKey(dbItems, 0)
                val span = SpanProvider(staggeredDimens, 0)
                val slot = ItemSlot(dbItems, gridState, staggeredDimens, navigator, 0)
                scope.items(count, itemKey, { null }, span, ComposableLambdaOf(-79936173, true, slot) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit)
                // Because && binds tighter than ||, the footer shows after a finished refresh with
                // zero items, or whenever append reports the end reached, whatever the count. For
                // example, 12 items with append NotLoading(false) give no footer.
                val refresh = dbItems.loadState.refresh
                val append = dbItems.loadState.append
                // Footer once loading has settled: an empty result, or the end of the list was reached.
                if (refresh is NotLoading && dbItems.itemCount == 0 || append == NotLoading(true)) {
                    scope.item(null, null, staggeredDimens.itemSpan(), DeviceInfoUi.cachedContent)
                }
            }
            else -> {
                // This is the same item list as kind 0, but built with the helpers' variant 3 and
                // without the header before it.
                val count = dbItems.itemCount
                val itemKey = ItemKey(dbItems, 3)
                val span = SpanProvider(staggeredDimens, 3)
                val slot = ItemSlot(dbItems, gridState, staggeredDimens, navigator, 3)
                scope.items(count, itemKey, { null }, span, ComposableLambdaOf(25123694, true, slot) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit)
                val refresh = dbItems.loadState.refresh
                val append = dbItems.loadState.append
                // This uses the same settled-loading test as kind 0; only the footer content
                // differs.
                if (refresh is NotLoading && dbItems.itemCount == 0 || append == NotLoading(true)) {
                    scope.item(null, null, staggeredDimens.itemSpan(), PairingSlots.footer)
                }
            }
        }
        // Unit is returned for every kind; the grid changes only through the calls on scope.
        return Unit
    }
}
