/*
 * Renders the countdown tab as a staggered grid fed by a paged flow from an activity-scoped
 * SettingsViewModel. The grid state is stored on that view model, so the scroll position survives
 * this composable leaving composition, and both the paging items and the grid state are handed to
 * ClockPageEffects for this tab. CountDownItemContent draws each loaded entry according to its
 * runtime type: a PairKey becomes two nested cells, a CountDownItem becomes a card, and a View
 * becomes an ad.
 */
package app.viewmodel

import androidx.navigation.NavController
import Ac.AdItem
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.gms.internal.play_billing.WidgetItemCard
import Dc.ClockPageEffects
import ads2.PairKey
import De.ClockItems
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.play_billing.ActivityLookup
import app.widget4.Tab
import app.ui.LocalNavController
import androidx.compose.runtime.currentComposer
import app.ui5.Paddings
import app.widget7.WidgetData

@Composable
fun CountDownScreen(padding: PaddingValues) {
    // Scoping the view model to the activity rather than the navigation destination lets the grid
    // state and paging flow outlive this screen; the cast throws if the found activity is not a
    // ComponentActivity.
    val activity = ActivityLookup.findActivity(LocalContext.current) as androidx.activity.ComponentActivity
    val viewModel = viewModel<SettingsViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    val indicatorSource = LocalNavController.current
    // 列表状态保存在 ViewModel 中，首次进入时创建
    val gridState = viewModel.uiState ?: rememberLazyStaggeredGridState().also { viewModel.uiState = it }
    // Reading an entry through pagingItems[index] below also tells Paging which position is in
    // view, and that is what triggers loading of further pages.
    val pagingItems = viewModel.stateFlow.collectAsLazyPagingItems()
    val tab = Tab.CountDown
    ClockPageEffects.TrackPage(tab, pagingItems, currentComposer, 0)
    ClockPageEffects.bindGridState(tab, gridState, currentComposer, 0)
    val gridSpec = ClockItems.gridConfig(currentComposer)
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(gridSpec.columns),
        modifier = Modifier.widthIn(max = gridSpec.sizeLimit).fillMaxWidth(),
        state = gridState,
        contentPadding = Paddings.additivePadding(PaddingValues(16.dp), padding),
        verticalItemSpacing = gridSpec.spacing,
        horizontalArrangement = Arrangement.spacedBy(gridSpec.spacing),
    ) {
        // Column count, width cap and both spacings all come from one gridSpec, so row and column
        // gaps stay equal.
        items(count = pagingItems.itemCount) { index ->
            val item = pagingItems[index]
            // A null entry is a placeholder that has not loaded yet; its index still gets a cell,
            // which stays empty.
            if (item != null) {
                CountDownItemContent(
                    item = item,
                    theme = gridState,
                    scrollProgress = gridSpec.spacing.value,
                    indicatorSource = indicatorSource
                )
            }
        }
    }
}

@Composable
internal fun CountDownItemContent(item: Any, theme: LazyStaggeredGridState, scrollProgress: Float, indicatorSource: NavController?) {
    // There is no else branch, so entries of any other type leave their cell empty.
    when (item) {
        is PairKey -> {
            // first and second go back through this function as Any, so each half is
            // matched by type again.
            val countDownItem = item
            // Both halves must be non-null because the !! calls throw otherwise, and each half
            // gets the same grid state and spacing value as a top-level cell.
            ClockItems.WidgetDataItem(
                null,
                scrollProgress,
                @Composable {
                    CountDownItemContent(
                        item = countDownItem.first!!,
                        theme = theme,
                        scrollProgress = scrollProgress,
                        indicatorSource = indicatorSource
                    )
                } as (Composer, Int) -> Unit,
                @Composable {
                    CountDownItemContent(
                        item = countDownItem.second!!,
                        theme = theme,
                        scrollProgress = scrollProgress,
                        indicatorSource = indicatorSource
                    )
                } as (Composer, Int) -> Unit, currentComposer, 0
            )
        }
        is CountDownItem<*> -> {
            // The cast is unchecked; it turns the star projection into WidgetData so that data can
            // be passed to the card.
            val countDownItem = item as CountDownItem<WidgetData>
            // backgroundColor holds an ARGB Int, and null means the item has no custom background.
            val themeColor = countDownItem.backgroundColor?.let { Color(it) }
            // The two calls differ only in the background argument, so a null color leaves the
            // card on the default its background parameter declares.
            if (themeColor == null) {
                WidgetItemCard.c(
                    renderer = countDownItem.renderer,
                    data = countDownItem.data,
                    scope = theme,
                    navController = indicatorSource, composer = currentComposer, changed = 0
                )
            } else {
                WidgetItemCard.c(
                    background = themeColor,
                    renderer = countDownItem.renderer,
                    data = countDownItem.data,
                    scope = theme,
                    navController = indicatorSource, composer = currentComposer, changed = 0
                )
            }
        }
        is View -> {
            // Views reach the grid as ad cells added by CountDownPageSource and are rendered under
            // the CountDown tab.
            AdItem.Render(
                Tab.CountDown,
                item, currentComposer, 0
            )
        }
    }
}
