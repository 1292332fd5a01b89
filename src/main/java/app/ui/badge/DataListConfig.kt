package app.ui.badge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The settings of LazyItems' lists (declared nowhere; written from LazyItems, which sets [size]
 * (the list's height, dp), [weight] (an item's width, dp: a guess) and [spacing] (its row count)
 * before the caller's block): what a pick runs ([onSelect]) and how an item draws ([itemContent],
 * told whether it is the current one).
 */
open class DataListConfig {
    var size: Int = 40
    var weight: Float = 100f
    var spacing: Int = 2
    var onSelect: (Any?) -> Unit = {}
    var itemContent: @Composable (item: Any?, selected: Boolean) -> Unit = { _, _ -> }
}

/** LazyItems.OrientedDataList's settings: a DataListConfig with its arrangement (dp), the share of [weight] an item takes ([fraction]), an index [offset] and the padding. */
class Resolver : DataListConfig() {
    var arrangement: Float = 6f
    var fraction: Float = 1f
    var offset: Int = 0
    var contentPadding: PaddingValues = PaddingValues(0.dp)
}

/** [data]'s items, each [config]'s itemContent in a cell [config].weight wide; a click hands the item to onSelect. */
fun <T> LazyGridScope.dataListItems(data: List<T>, current: T, config: DataListConfig, state: LazyGridState) {
    itemsIndexed(data) { _, item ->
        Box(Modifier.width(config.weight.dp).fillMaxHeight().clickable { config.onSelect(item) }) {
            config.itemContent(item, item == current)
        }
    }
}

/** As [dataListItems], each cell [resolver].fraction of its weight wide, the items from [resolver].offset on. */
fun <T> LazyGridScope.resolverItems(data: List<T>, current: T, resolver: Resolver, state: LazyGridState) {
    itemsIndexed(data.drop(resolver.offset)) { _, item ->
        Box(Modifier.width((resolver.weight * resolver.fraction).dp).fillMaxHeight().clickable { resolver.onSelect(item) }) {
            resolver.itemContent(item, item == current)
        }
    }
}
