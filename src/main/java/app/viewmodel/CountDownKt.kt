package app.viewmodel

import app.navigation.y_2
import ads.AdViewContainer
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
import com.google.android.gms.internal.play_billing.m0_2
import common.TabRefreshEffect
import ads2.PairKey
import layout.currentGridSpec
import pairing.TwoColumnLayout
import scroll.TabScrollEffect
import app.widget4.Tab
import uikit.LocalIndicatorSource
import uikit.LocalListModifier
import uikit.plus
import widget.IWData

@Composable
fun CountDownScreen(padding: PaddingValues) {
    // The result is used as the ViewModelStoreOwner, so the view model and its list state belong
    // to that owner and outlive this composable leaving composition.
    val activity = m0_2.I(LocalContext.current)
    val viewModel = viewModel<CountDownViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    val indicatorSource = LocalIndicatorSource.current
    // 列表状态保存在 ViewModel 中，首次进入时创建
    val gridState = viewModel.listState ?: rememberLazyStaggeredGridState().also { viewModel.listState = it }
    val pagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
    val tab = Tab.CountDown
    TabRefreshEffect(tab, pagingItems)
    TabScrollEffect(tab, gridState)
    val gridSpec = currentGridSpec()
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(gridSpec.columns),
        modifier = Modifier.fillMaxWidth().widthIn(max = gridSpec.maxWidth).then(LocalListModifier.current),
        state = gridState,
        contentPadding = PaddingValues(16.dp) + padding,
        verticalItemSpacing = gridSpec.spacing,
        horizontalArrangement = Arrangement.spacedBy(gridSpec.spacing),
    ) {
        // Reading pagingItems[index] tells Paging which position is in use, which drives loading
        // of further pages. A null entry is a placeholder that is not loaded yet and draws
        // nothing.
        items(count = pagingItems.itemCount) { index ->
            val item = pagingItems[index]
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
private fun CountDownItemContent(item: Any, theme: LazyStaggeredGridState, scrollProgress: Float, indicatorSource: y_2) {
    // Items are PairKey rows, single cards or ad Views. Any other type draws nothing.
    when (item) {
        is PairKey<*> -> {
            // The cast is unchecked. x and y go back through this function as Any, so each half is
            // matched by type again.
            val countDownItem = item as PairKey<CountDownItem<*>>
            TwoColumnLayout(
                gapSize = null,
                scrollProgress = scrollProgress,
                leftItem = {
                    CountDownItemContent(
                        item = countDownItem.x,
                        theme = theme,
                        scrollProgress = scrollProgress,
                        indicatorSource = indicatorSource
                    )
                },
                rightItem = {
                    CountDownItemContent(
                        item = countDownItem.y,
                        theme = theme,
                        scrollProgress = scrollProgress,
                        indicatorSource = indicatorSource
                    )
                }
            )
        }
        is CountDownItem<*> -> {
            val countDownItem = item as CountDownItem<IWData>
            // backgroundColor is an ARGB Int. A null value selects the overload without a theme
            // color instead of passing a default.
            val themeColor = countDownItem.backgroundColor?.let { Color(it) }
            if (themeColor == null) {
                m0_2.c(
                    renderer = countDownItem.renderer,
                    data = countDownItem.data,
                    theme = theme,
                    indicatorSource = indicatorSource
                )
            } else {
                m0_2.c(
                    themeColor = themeColor,
                    renderer = countDownItem.renderer,
                    data = countDownItem.data,
                    theme = theme,
                    indicatorSource = indicatorSource
                )
            }
        }
        is View -> {
            // Ad Views come from the page source and are hosted with the CountDown tab type.
            AdViewContainer(
                tabType = Tab.CountDown,
                view = item
            )
        }
    }
}
