package app.deviceinfo

import app.lambdas.ComposableLambda
import app.navigation.Navigator
import app.paging.PagingItems
import app.pagingstate.NotLoading
import app.pairing.PairingSlots
import app.staggered.GridScope
import app.staggered.GridState
import ads2.StaggeredGridConfig

class StaggeredGridContent private constructor(
    val kind: Int,
    val dbItems: PagingItems,
    val staggeredDimens: StaggeredGridConfig,
    val gridState: GridState,
    val navigator: Navigator
) : Function1<Any?, Any?> {

    /**
     * Argument order selects the kind. dbItems first gives kind 1, with no header. Dimens first
     * gives kind 0, with a header. Swapping two arguments at a call site changes the layout.
     */
    constructor(dbItems: PagingItems, staggeredDimens: StaggeredGridConfig, gridState: GridState, navigator: Navigator) :
        this(1, dbItems, staggeredDimens, gridState, navigator)

    constructor(staggeredDimens: StaggeredGridConfig, dbItems: PagingItems, gridState: GridState, navigator: Navigator) :
        this(0, dbItems, staggeredDimens, gridState, navigator)

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GridScope
        when (kind) {
            0 -> {
                // The header spans all columns and comes before every item.
                val fullSpan = staggeredDimens.fullSpan()
                val header = HeaderItem(gridState, navigator, 0)
                GridScope.item(scope, fullSpan, ComposableLambda(header, true, -1650068500))
                val count = dbItems.itemCount()
                val itemKey = ItemKey(dbItems, 0)
                val span = SpanProvider(staggeredDimens, 0)
                val slot = ItemSlot(dbItems, gridState, staggeredDimens, navigator, 0)
                // The item count is read each time this content runs.
                GridScope.items(scope, count, itemKey, span, ComposableLambda(slot, true, -79936173))
                val refresh = dbItems.loadState().refresh
                val append = dbItems.loadState().append
                // Footer once loading has settled: an empty result, or the end of the list was reached.
                if (refresh is NotLoading && dbItems.itemCount() == 0 || append == NotLoading.COMPLETE) {
                    GridScope.item(scope, staggeredDimens.fullSpan(), DeviceInfoUi.cachedContent)
                }
            }
            else -> {
                val count = dbItems.itemCount()
                val itemKey = ItemKey(dbItems, 3)
                val span = SpanProvider(staggeredDimens, 3)
                val slot = ItemSlot(dbItems, gridState, staggeredDimens, navigator, 3)
                GridScope.items(scope, count, itemKey, span, ComposableLambda(slot, true, 25123694))
                val refresh = dbItems.loadState().refresh
                val append = dbItems.loadState().append
                // Same footer condition as kind 0, but with the pairing footer and no header.
                if (refresh is NotLoading && dbItems.itemCount() == 0 || append == NotLoading.COMPLETE) {
                    GridScope.item(scope, staggeredDimens.fullSpan(), PairingSlots.footer)
                }
            }
        }
        return Unit
    }
}
