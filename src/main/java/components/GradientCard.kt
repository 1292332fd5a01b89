package components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.home.GridBackground

/**
 * The checkerboard that shows through the home card's colour gradient where it is transparent:
 * dark squares on a dark card, light ones otherwise, [cellSize] dp wide. Its compiled form is what
 * ShimmerContentLambda and TextLambda call.
 */
@Composable
fun GradientCard(modifier: Modifier = Modifier.fillMaxSize(), isDark: Boolean, cellSize: Float = 8f) {
    val grid = if (isDark) GridBackground(cellSize, Color(0xFF424242), Color(0xFF303030))
    else GridBackground(cellSize, Color.White, Color(0xFFE0E0E0))
    BoxWithConstraints(modifier) { with(grid) { invoke() } }
}
