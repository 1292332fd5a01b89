package ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import comparators.EntryWeightComparator

class ContentEntryList {
    val entries: MutableList<Pair<Pair<Double, Int>, @Composable (DpSize) -> Unit>> =
        mutableListOf()

    fun addContent(
        weight: Double,
        index: Int,
        content: @Composable (DpSize) -> Unit
    ) {
        entries += (Pair(Pair(weight, index), content))
        // The whole list is re-sorted after every add. A single entry skips sorting.
        if (entries.size > 1) entries.sortWith(EntryWeightComparator(15))
    }
}
