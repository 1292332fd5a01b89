/*
 * Paints a columns-by-rows grid of square cells from the top-left corner, alternating two colours
 * like a chessboard.
 */
package app.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CheckerboardDraw(
    val columns: Int,
    val rows: Int,
    val lightColor: Color,
    val darkColor: Color,
    val cellSize: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        for (i in 0 until columns) {
            for (j in 0 until rows) {
                // A cell is light when the sum of its column and row is even. So (0,0) is light,
                // and (1,0) and (0,1) are dark.
                val color = if ((i + j) % 2 == 0) lightColor else darkColor
                drawScope.drawRect(
                    color = color,
                    topLeft = Offset(i * cellSize, j * cellSize),
                    size = Size(cellSize, cellSize)
                )
            }
        }
    }
}
