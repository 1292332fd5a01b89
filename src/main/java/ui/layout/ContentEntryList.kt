package ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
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

    /**
     * A part as weighted.WeightedScope's callers add it (app/ui/artwork LeftRightLayout and SelectorLambda kind 14,
     * handed this list by Utils.ContentBox): [content] is a composable lambda of the part's DpSize, called through
     * ComposableLambda.invoke (Kotlin's cast of it to a three-argument function type reads its arity as 2 and throws).
     */
    fun item(weight: Double, span: Int, content: ComposableLambda) =
        addContent(weight, span) { size -> content.invoke(size, currentComposer, 0) }
}
