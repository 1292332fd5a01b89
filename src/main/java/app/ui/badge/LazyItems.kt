/*
 * Shows a list as a horizontal lazy grid that scrolls once to the current item. Defaults are set
 * on a config object before the caller's lambda runs, so the lambda can override any of them.
 * DataList uses a fixed 6 dp gap and padding. OrientedDataList takes its gap and padding from the
 * Resolver and also watches scroll progress. Items are emitted by dataListItems or resolverItems,
 * which get the same grid state.
 */
package app.ui.badge

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LazyItems {

    @Composable
    fun <T> DataList(
        data: List<T>,
        current: T,
        content: DataListConfig.() -> Unit,
    ) {
        // The config is not remembered, so it is rebuilt with these defaults on every
        // recomposition.
        var resolver: DataListConfig = DataListConfig()
        resolver.size = 40
        resolver.weight = 100f
        resolver.spacing = 2
        var f = 6f

        content(resolver)

        val state = rememberLazyGridState()
        // Scroll so that the current item is visible
        LaunchedEffect(true) {
            // indexOf gives -1 when current is missing, which clamps to 0; an empty list has
            // nothing to scroll to (coerceIn would throw on the empty range 0..-1).
            if (data.isEmpty()) return@LaunchedEffect
            val index = data.indexOf(current).coerceIn(data.indices)
            state.scrollToItem(index)
        }

        LazyHorizontalGrid(
            rows = GridCells.Fixed(resolver.spacing),
            modifier = Modifier
                .fillMaxWidth()
                .height(resolver.size.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = f.dp),
            horizontalArrangement = Arrangement.spacedBy(f.dp),
            verticalArrangement = Arrangement.spacedBy(f.dp),
        ) {
            dataListItems(data, current, resolver, state)
        }
    }


    @Composable
    fun <T> OrientedDataList(
        data: List<T>,
        current: T,
        orientation: Orientation = Orientation.Horizontal,
        content: Resolver.() -> Unit,
    ) {
        var resolver: Resolver = Resolver()
        resolver.size = 40
        resolver.weight = 100f
        resolver.spacing = 2
        var f = 6f
        // arrangement is the gap in dp, used between rows and between columns alike.
        resolver.arrangement = f
        resolver.fraction = 1f
        resolver.offset = 0
        // The padding is built from f before content runs, so changing arrangement in the lambda
        // leaves the padding as it is.
        resolver.contentPadding = PaddingValues(horizontal = 16.dp, vertical = f.dp)

        content(resolver)

        val state = rememberLazyGridState()
        // Scroll so that the current item is visible
        LaunchedEffect(null) {
            if (data.isEmpty()) return@LaunchedEffect
            val index = data.indexOf(current).coerceIn(data.indices)
            state.scrollToItem(index)
        }

        LaunchedEffect(state) {
            // Scroll progress is collected and dropped; the collection lives as long as the
            // remembered state.
            snapshotFlow { state.isScrollInProgress }.collect { }
        }

        LazyHorizontalGrid(
            rows = GridCells.Fixed(resolver.spacing),
            modifier = Modifier
                .fillMaxWidth()
                .height(resolver.size.dp),
            state = state,
            contentPadding = resolver.contentPadding,
            horizontalArrangement = Arrangement.spacedBy(resolver.arrangement.dp),
            verticalArrangement = Arrangement.spacedBy(resolver.arrangement.dp),
        ) {
            resolverItems(data, current, resolver, state)
        }
    }
}
