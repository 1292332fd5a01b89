/*
 * Fills the enclosing BoxWithConstraints with a checkerboard canvas whose cell size is given in
 * dp. It converts the cell size to pixels with the current density, counts how many cells cover
 * the box's maximum width and height, and draws them through a remembered CheckerboardDraw.
 */
package app.ui.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class GridBackground(
    val cellSize: Float,
    val lightColor: Color,
    val darkColor: Color
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val density = LocalDensity.current
        val boxWidthPx = constraints.maxWidth
        val boxHeightPx = constraints.maxHeight

        // Nothing is composed when either maximum dimension is zero.
        if (boxWidthPx > 0 && boxHeightPx > 0) {
            val cellSizePx = with(density) { cellSize.dp.toPx() }
            // The +1 covers the partly visible cell at the edge. For example, a 1000 px width with
            // 48 px cells gives 20 whole cells, so 21 columns.
            val columns = (boxWidthPx / cellSizePx).toInt() + 1
            val rows = (boxHeightPx / cellSizePx).toInt() + 1
            
            // The drawer is recreated only when one of these five keys changes.
            val drawScope = remember(columns, rows, lightColor, darkColor, cellSizePx) {
                CheckerboardDraw(
                    columns = columns,
                    rows = rows,
                    lightColor = lightColor,
                    darkColor = darkColor,
                    cellSize = cellSizePx
                )
            }

            Canvas(modifier = Modifier.fillMaxSize(), onDraw = drawScope)
        }
    }
}
