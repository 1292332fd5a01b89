package app.widget15

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

/** Scrolls a tab's staggered grid back to its first item. */
class StateSuspendInvoker(private val state: LazyStaggeredGridState) {
    /**
     * Every call forwards the held state with the same fixed 0.
     */
    suspend operator fun invoke() {
        state.scrollToItem(0)
    }
}
