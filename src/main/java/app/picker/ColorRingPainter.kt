/*
 * Paints a two-dimensional colour field and a position marker into a DrawScope. A horizontal
 * white-to-hue gradient is drawn first, then a vertical transparent-to-black gradient is laid over
 * it across the full draw size. A black and a white ring are then drawn at the point given by
 * fillFraction and insetFraction. ringWidth is passed to Color.hsv as the hue, so it must be a
 * valid hue in degrees.
 */
package app.picker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ColorRingPainter(
    val ringWidth: Float,
    val fillFraction: Float,
    val insetFraction: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The gradients fill the whole area drawn in.
        val width = drawScope.size.width
        val height = drawScope.size.height
        val hueColor = Color.hsv(ringWidth, 1f, 1f)
        val companion = Brush.Companion
        // 水平方向：白色到当前色相
        val hueBrush = companion.horizontalGradient(
            listOf(Color.White, hueColor),
            0f,
            width,
        )
        // 垂直方向：叠加明暗渐变
        val shadeBrush = companion.verticalGradient(
            listOf(Color.Transparent, Color.Black),
            0f,
            height,
        )
        drawScope.drawRect(
            hueBrush, Offset.Zero,
            Size(width, height),
        )
        // Drawn after the hue rectangle so the darkening lies on top; swapping the two calls would
        // let the opaque hue gradient hide it.
        drawScope.drawRect(
            shadeBrush, Offset.Zero,
            Size(width, height),
        )
        val x = fillFraction * width
        // Example: fillFraction 0.25 and width 200 give x 50; insetFraction 0.75 and height 100
        // give y 25, so a larger insetFraction moves the marker up.
        val y = height * (1f - insetFraction)
        val radius = with(drawScope) { 8.dp.toPx() }
        // The marker is a ring at (x, y), its stroke 2 dp wide.
        drawScope.drawCircle(
            Color.Black, radius,
            Offset(x, y),
            style = Stroke(with(drawScope) { 2.dp.toPx() }),
        )
        // Both strokes are 2 dp wide and the white ring sits 1 dp further in, so it covers the
        // inner half of the black one, leaving a black edge from radius to radius + 1 dp outside a
        // white band.
        drawScope.drawCircle(
            Color.White, radius - with(drawScope) { 1.dp.toPx() },
            Offset(x, y),
            style = Stroke(with(drawScope) { 2.dp.toPx() }),
        )
    }
}
