package app.lazyselect

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** How far an item of a [LazySelect] is into its selected look, 0 to 1, animated. */
class SelectTransition(private val value: Float) {
    fun progress(): Float = value
}

/** What an item's content is told of its state in a [LazySelect]. */
class ItemState(val selected: Boolean, val transition: SelectTransition)

/** The settings a [LazySelect]'s caller fills in. */
class LazySelectConfig<T> {
    var contentPadding: PaddingValues = PaddingValues(0.dp)
    var maxHeight: Int = 200
    var itemCornerRadius: Float = 0f
    var columns: Int = 4
    var spacing: Int = 0
    var itemSize: Int = 56
    var onSelect: (T) -> Unit = {}
    var itemContent: @Composable (T, Int, ItemState) -> Unit = { _, _, _ -> }
}

/**
 * A grid of [items] to pick one from, at most [LazySelectConfig.maxHeight] dp high: each item drawn by its content in a
 * rounded cell, the [selected] one outlined; a tap selects.
 */
@Composable
fun <T> LazySelect(items: List<T>, selected: T, modifier: Modifier?, config: LazySelectConfig<T>.() -> Unit) {
    val settings = LazySelectConfig<T>().apply(config)
    LazyVerticalGrid(
        columns = GridCells.Fixed(settings.columns),
        modifier = (modifier ?: Modifier).heightIn(max = settings.maxHeight.dp),
        contentPadding = settings.contentPadding,
        horizontalArrangement = Arrangement.spacedBy(settings.spacing.dp),
        verticalArrangement = Arrangement.spacedBy(settings.spacing.dp),
    ) {
        itemsIndexed(items) { index, item ->
            val isSelected = item == selected
            val progress = animateFloatAsState(if (isSelected) 1f else 0f, label = "select").value
            val shape = RoundedCornerShape(settings.itemCornerRadius.dp)
            var cell = Modifier.size(settings.itemSize.dp).clip(shape).clickable { settings.onSelect(item) }
            if (isSelected) cell = cell.border(2.dp, MaterialTheme.colorScheme.primary, shape)
            Box(cell) { settings.itemContent(item, index, ItemState(isSelected, SelectTransition(progress))) }
        }
    }
}
