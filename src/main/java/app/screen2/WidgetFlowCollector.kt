/*
 * Loops over pointer events and maps the first pointer's position to a grid cell. It stores that
 * cell in the shared selection ref and calls onSelect when the cell's color differs from the
 * selected one.
 */
package app.screen2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.jvm.internal.Ref

// Maps each pointer event onto the 12 x 10 palette grid and reports a newly touched color.
class WidgetFlowCollector(
    private val selection: Ref.LongRef,
    private val selectedColor: Long,
    private val onSelect: (Any?) -> Any?,
) {

    suspend fun AwaitPointerEventScope.collect() {
        while (true) {
            val event = awaitPointerEvent()
            val c = event.changes.first().position
            val change = event.changes.first()

            val bounds = size
            val gridWidth = bounds.width / 12
            val gridHeight = bounds.height / 10

            // Touches outside the area are clamped: on a 1200 by 1000 area, x 1250 gives column
            // 11.
            val column = (c.x / gridWidth).toInt().coerceIn(0, 11)
            val row = (c.y / gridHeight).toInt().coerceIn(0, 9)

            // Column in the high 32 bits, row in the low 32 bits.
            val packed = (column.toLong() shl 32) or (row.toLong() and 0xffffffffL)
            selection.element = packed

            // The row is unpacked from the low half and the column from the high half, matching
            // get's row-then-column order.
            val newColor = WidgetAnimator.unitScale.get(
                (packed and 0xffffffffL).toInt(),
                (packed shr 32).toInt()
            ) as Color

            if (newColor.value.toLong() != selectedColor) {
                onSelect(newColor)
            }

            // Consuming marks the change as handled so other pointer handlers can skip it.
            change.consume()
        }
    }
}
