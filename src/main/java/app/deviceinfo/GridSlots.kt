package app.deviceinfo

import ads2.StaggeredGridConfig
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.paging.PagingItems
import app.viewmodel.CountDownItemContent
import app.widget2.AppUsageWidget
import com.google.android.gms.internal.play_billing.WidgetItemCard

/*
 * The slots that StaggeredGridContent hands its grid, written from its calls: kind 0 is the Device
 * info page and kind 3 the Countdown page (as ListItemsBuilder orders its page kinds), each item
 * drawn as that page draws it.
 */

/** The Device info grid's header: the usage widget's card (a guess: the page's usage kind, which asks for usage access itself). */
class HeaderItem(val gridState: LazyStaggeredGridState, val navigator: NavController?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        WidgetItemCard.c(renderer = AppUsageWidget, data = AppUsageWidget.defaultData, scope = gridState, navController = navigator, composer = composer as Composer, changed = 0)
        return Unit
    }
}

/** An item's key: its position. */
class ItemKey(val items: PagingItems, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}

/** An item's span: the grid config's. */
class SpanProvider(val dimens: StaggeredGridConfig, val kind: Int) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = dimens.itemSpan()
}

/** The item at an index, drawn as its page draws it; a placeholder not loaded yet draws nothing. */
class ItemSlot(
    val items: PagingItems,
    val gridState: LazyStaggeredGridState,
    val dimens: StaggeredGridConfig,
    val navigator: NavController?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            val item = items[index as Int]
            if (item != null && kind == 0) DeviceInfoUi.DeviceInfoItemContent(item, gridState, dimens.itemSpacing, navigator)
            else if (item != null) CountDownItemContent(item, gridState, dimens.itemSpacing, navigator)
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
