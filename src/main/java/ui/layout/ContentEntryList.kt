package ui.layout

import androidx.compose.runtime.Composable
import comparators.EntryWeightComparator

class ContentEntryList {
    val entries: MutableList<Pair<Pair<Double, Int>, @Composable (D1.h_2) -> Unit>> =
        mutableListOf()

    fun addContent(
        weight: Double,
        index: Int,
        content: @Composable (D1.h_2) -> Unit
    ) {
        entries += (Pair(Pair(weight, index), content))
        // The whole list is re-sorted after every add. A single entry skips sorting.
        if (entries.size > 1) entries.sortWith(EntryWeightComparator(15))
    }
}
