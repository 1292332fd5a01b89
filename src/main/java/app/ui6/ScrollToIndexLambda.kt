/*
 * Scrolls a lazy list to targetItem's position in prefs, or to the first item when prefs lacks it.
 */
package app.ui6

import androidx.compose.foundation.lazy.LazyListState
import clock.material3.bean.ClockBg

suspend fun scrollToIndex(scrollState: LazyListState, prefs: List<Any?>, targetItem: ClockBg) {
    val newIndex = prefs.indexOf(targetItem)
    // A missing item scrolls to the start
    val boundedIndex = newIndex.coerceIn(0..Int.MAX_VALUE)
    scrollState.scrollToItem(boundedIndex)
}
