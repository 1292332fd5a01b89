package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/*
 * A stand-in (stubs/) for the members of the Compose reorderable library (org.burnoutcrew.reorderable) that the photo
 * editor calls, in the library's package: no served package holds the library. A long press on an
 * item of a horizontal lazy list picks it up, dragging moves it past its neighbours, letting go
 * ends the move.
 */

/** An item's place in the list. */
data class ItemPosition(val index: Int, val key: Any?)

/** The drag state of a horizontal lazy list whose items can be moved. */
class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val onDragEnd: ((Int, Int) -> Unit)?,
) {
    /** The key of the item being dragged, null while none is. */
    var draggingKey by mutableStateOf<Any?>(null)
        private set
    /** How far the dragged item is drawn from its place. */
    var draggingOffset by mutableFloatStateOf(0f)
        private set
    private var startIndex = -1

    internal fun start(at: Offset) {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { at.x.toInt() in it.offset until it.offset + it.size } ?: return
        draggingKey = item.key
        draggingOffset = 0f
        startIndex = item.index
    }

    internal fun drag(by: Offset) {
        val items = listState.layoutInfo.visibleItemsInfo
        val dragged = items.firstOrNull { it.key == draggingKey } ?: return
        draggingOffset += by.x
        val centre = dragged.offset + draggingOffset + dragged.size / 2f
        val target = items.firstOrNull { it.key != dragged.key && centre > it.offset && centre < it.offset + it.size } ?: return
        onMove(ItemPosition(dragged.index, dragged.key), ItemPosition(target.index, target.key))
        // the item now stands at the target's place: its offset counts from there
        draggingOffset -= (target.offset - dragged.offset)
    }

    internal fun end() {
        val key = draggingKey ?: return
        val endIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index ?: startIndex
        draggingKey = null
        draggingOffset = 0f
        onDragEnd?.invoke(startIndex, endIndex)
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    onDragEnd: ((Int, Int) -> Unit)? = null,
): ReorderableLazyListState {
    val move by rememberUpdatedState(onMove)
    val end by rememberUpdatedState(onDragEnd)
    return remember(listState) { ReorderableLazyListState(listState, { from, to -> move(from, to) }, { from, to -> end?.invoke(from, to) }) }
}

/** Marks the list whose items [state] moves (the gestures come with [detectReorderAfterLongPress]). */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = this

/** Picks up the item under a long press and moves it with the drag. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    detectDragGesturesAfterLongPress(
        onDragStart = { state.start(it) },
        onDrag = { change, amount -> change.consume(); state.drag(amount) },
        onDragEnd = { state.end() },
        onDragCancel = { state.end() },
    )
}

/** An item of the list: drawn over the others, where the drag holds it, while it is dragged. */
@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val dragging = state.draggingKey == key
    Box(modifier.zIndex(if (dragging) 1f else 0f).graphicsLayer { translationX = if (dragging) state.draggingOffset else 0f }) {
        content(dragging)
    }
}
