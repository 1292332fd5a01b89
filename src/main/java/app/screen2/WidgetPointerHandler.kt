/*
 * Starts a WidgetFlowCollector with the same selection, color and callback and runs its loop
 * inside a pointer event scope, where it stays until the pointer input coroutine is cancelled.
 */
package app.screen2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

// Runs the palette grid's pointer tracking.
class WidgetPointerHandler(
    private val selection: Ref.LongRef,
    private val selectedColor: Long,
    private val onSelect: (Any?) -> Any?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val flow = WidgetFlowCollector(selection, selectedColor, onSelect)
        awaitPointerEventScope { with(flow) { collect() } }
    }
}
