package app.calendar.ui

import Dc.ClockPageEffects
import De.ClockItems
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.LocalNavController
import app.widget4.Tab
import com.google.android.gms.internal.play_billing.ActivityLookup
import feed.StaggeredGridSpec
import viewmodel.CalendarViewModel

/**
 * The home's calendar page (declared nowhere; written as the Device info page hosts its grid): the grid of
 * CalendarGridContent's page mode, the calendar kinds' sections over the cards of CalendarPageSource. The page is
 * composed while its tab shows, so its screen counts as the active one.
 */
@Composable
fun CalendarPage() {
    val activity = ActivityLookup.findActivity(LocalContext.current) as ComponentActivity
    val model = viewModel<CalendarViewModel>(viewModelStoreOwner = activity, extras = activity.defaultViewModelCreationExtras)
    val navController = LocalNavController.current
    var gridState = model.gridState
    if (gridState == null) {
        gridState = rememberLazyStaggeredGridState()
        model.gridState = gridState
    }
    val items = model.items.collectAsLazyPagingItems()
    ClockPageEffects.TrackPage(Tab.Calendar, items, currentComposer, 70)
    ClockPageEffects.bindGridState(Tab.Calendar, gridState, currentComposer, 6)
    val config = ClockItems.gridConfig(currentComposer)
    val content = remember(model, gridState, items, navController, config) {
        CalendarGridContent(true, model, StaggeredGridSpec(config.spacing), items, navController, gridState)
    }
    LazyVerticalStaggeredGrid(
        StaggeredGridCells.Fixed(config.columns),
        Modifier.fillMaxSize(),
        gridState,
        PaddingValues(16.dp),
        verticalItemSpacing = config.spacing,
        horizontalArrangement = Arrangement.spacedBy(config.spacing),
        content = content as LazyStaggeredGridScope.() -> Unit,
    )
}
