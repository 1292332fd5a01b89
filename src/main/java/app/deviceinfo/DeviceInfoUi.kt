package app.deviceinfo

import Ac.AdItem
import De.ClockItems
import Dc.ClockPageEffects
import ads2.PairKey
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.LocalNavController
import app.ui5.Paddings
import app.widget4.Tab
import com.google.android.gms.internal.play_billing.ActivityLookup
import com.google.android.gms.internal.play_billing.WidgetItemCard

object DeviceInfoUi {

    /** The Device info grid's last row once loading has settled (StaggeredGridContent kind 0): a plain bottom space (a guess). */
    val cachedContent: @Composable LazyStaggeredGridItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    /** The Device info tab's page: the device-info widgets of DeviceInfoPageSource in a staggered grid. */
    @Composable
    fun DeviceInfoScreen(padding: PaddingValues) {
        // The view model is scoped to the activity, so its grid state and items outlive this
        // screen's composition.
        val activity = ActivityLookup.findActivity(LocalContext.current) as ComponentActivity
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val deviceInfoViewModel = viewModel<DeviceInfoViewModel>(
            viewModelStoreOwner = activity,
            extras = defaultViewModelCreationExtras
        )
        val navigator = LocalNavController.current
        // Grid state is created once and kept on the view model, so scroll position survives
        // leaving the screen.
        var gridState = deviceInfoViewModel.gridState
        if (gridState == null) {
            gridState = rememberLazyStaggeredGridState()
            deviceInfoViewModel.gridState = gridState
        }
        val items = deviceInfoViewModel.items.collectAsLazyPagingItems()
        val tab = Tab.DeviceInfo
        ClockPageEffects.TrackPage(tab, items, currentComposer, 70)
        ClockPageEffects.bindGridState(tab, gridState, currentComposer, 6)
        val dimens = ClockItems.gridConfig(currentComposer)
        val columns = StaggeredGridCells.Fixed(dimens.columns)
        val spacing = dimens.spacing
        val spacedArrangement = Arrangement.spacedBy(spacing)
        val edge = 16.dp
        // Adds 16 on every side to the incoming padding.
        val contentPadding = Paddings.additivePadding(PaddingValues(edge, edge, edge, edge), padding)
        // Fills the width, with height capped at dimens.sizeLimit.
        val modifier = Modifier.fillMaxWidth().heightIn(0.dp, dimens.sizeLimit)
        LazyVerticalStaggeredGrid(
            columns,
            modifier,
            gridState,
            contentPadding,
            verticalItemSpacing = spacing,
            horizontalArrangement = spacedArrangement,
        ) {
            // Reading items[index] tells Paging which position is in use; a null entry is a
            // placeholder not loaded yet.
            items(count = items.itemCount) { index ->
                val value = items[index]
                if (value != null) DeviceInfoItemContent(value, gridState, spacing.value, navigator)
            }
        }
    }

    /** One entry of the page: a row of two pairable items, a device-info widget's card, or an ad view. */
    @Composable
    fun DeviceInfoItemContent(
        value: Any?,
        gridState: LazyStaggeredGridState,
        spacing: Float,
        navigator: NavController?,
    ) {
        if (value is PairKey) {
            ClockItems.WidgetDataItem(
                null,
                spacing,
                @Composable { DeviceInfoItemContent(value.first, gridState, spacing, navigator) } as (Composer, Int) -> Unit,
                @Composable { DeviceInfoItemContent(value.second, gridState, spacing, navigator) } as (Composer, Int) -> Unit,
                currentComposer,
                0
            )
        } else if (value is DeviceInfoItem) {
            val item = value
            val backgroundColor = item.backgroundColor
            val color: Color?
            if (backgroundColor != null) {
                // The Int color is converted to a Color before it is passed on.
                color = Color(backgroundColor)
            } else {
                color = null
            }
            if (color != null) {
                val renderer = item.renderer
                val data = item.data
                WidgetItemCard.c(
                    background = color, renderer = renderer, data = data, scope = gridState, navController = navigator,
                    composer = currentComposer, changed = 0
                )
            } else {
                WidgetItemCard.c(
                    renderer = item.renderer, data = item.data, scope = gridState, navController = navigator,
                    composer = currentComposer, changed = 0
                )
            }
        } else if (value is View) {
            AdItem.Render(Tab.DeviceInfo, value, currentComposer, 0)
        }
    }
}
