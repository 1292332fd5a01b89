/*
 * Paints a grid of colored cells taken from WidgetAnimator.unitScale as a draw block, where each
 * cell's fill and outline share one offset and size.
 */
package app.screen2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Fills every palette cell and outlines it faintly.
class GridDrawLambda(
    private val cellWidth: Float,
    private val cellHeight: Float,
    private val cellSize: Size,
) : (DrawScope) -> Unit {

    override fun invoke(o: DrawScope) {
        for (row in 0 until WidgetAnimator.unitScale.rows) {
            for (col in 0 until WidgetAnimator.unitScale.columns) {
                // Cells are placed by index, so row 2, column 3 with 20 by 15 cells lands at (60,
                // 30).
                val x = col * cellWidth
                val y = row * cellHeight

                val cellColor = WidgetAnimator.unitScale.get(row, col) as Color
                o.drawRect(cellColor, Offset(x, y), cellSize)

                // Drawn after the fill so the outline sits on top of it.
                o.drawRect(
                    Color.Black.copy(alpha = 0.1f),
                    Offset(x, y),
                    cellSize,
                    style = Stroke(width = with(o) { 0.5.dp.toPx() }),
                )
            }
        }
    }
}
