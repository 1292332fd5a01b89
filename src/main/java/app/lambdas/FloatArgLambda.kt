/*
 * Returns a one-argument function whose action depends on kind and uses the float scale. Kind 0
 * fills in inspector info and kind 1 draws into a DrawScope. Kind 2 returns an IntOffset, and any
 * other kind writes scale into a string map. Every kind except 2 returns Unit.
 */
package app.lambdas

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Packs two floats into one long, the first in the high 32 bits. */
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

class FloatArgLambda(val scale: Float, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val f = scale
        when (kind) {
            // The InspectorInfo returned by apply is discarded; invoke still returns Unit.
            0 -> (p1 as InspectorInfo).apply { name = "padding"; value = f.dp }
            1 -> {
                val scope = p1 as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                // The list holds 361 fully saturated, full-brightness colors for hues 0 to 360, so
                // the gradient runs from the top of the area (y 0) through every hue.
                val colors = (0..360).map { Color(android.graphics.Color.HSVToColor(floatArrayOf(it.toFloat(), 1f, 1f))) }
                scope.drawRect(Brush.verticalGradient(colors, 0f), Offset.Zero, Size(w, h))
                // Marker position follows the value on a 0..360 scale
                val arcH = f / 360f * h
                // Although the names say otherwise, top is used as the x coordinate and left as
                // the y coordinate. With 1dp = 1px, h = 400 and f = 180: arcH = 200 and
                // markerHeight = 4, so left = 198.
                val markerHeight = with(scope) { 4f.dp.toPx() }
                val two = 2f
                val top = -with(scope) { two.dp.toPx() }
                val halfMarker = markerHeight / two
                val left = arcH - halfMarker
                val right = with(scope) { two.dp.toPx() } + w
                // Continuing that example, the outer black 2px-stroke box spans x from -2 to w+2
                // and y from 198 to 202, which gives width w+4 and height 4.
                val outerWidth = right - top
                val outerHeight = arcH + halfMarker - left
                val outerCorner = with(scope) { two.dp.toPx() }
                scope.drawRoundRect(
                    Color.Black, Offset(top, left), Size(outerWidth, outerHeight),
                    CornerRadius(outerCorner, outerCorner), style = Stroke(with(scope) { two.dp.toPx() })
                )
                val one = 1f
                // The white box is inset by 1dp on each side, giving origin (-1, 199) and size
                // (w+2, 2) in the example, and is drawn with a 1dp stroke.
                val innerTop = with(scope) { one.dp.toPx() } + top
                val innerLeft = with(scope) { one.dp.toPx() } + left
                val innerWidth = outerWidth - with(scope) { two.dp.toPx() }
                val innerHeight = outerHeight - with(scope) { two.dp.toPx() }
                val innerCorner = with(scope) { one.dp.toPx() }
                scope.drawRoundRect(
                    Color.White, Offset(innerTop, innerLeft), Size(innerWidth, innerHeight),
                    CornerRadius(innerCorner, innerCorner), style = Stroke(with(scope) { one.dp.toPx() })
                )
            }
            2 -> {
                p1 as Density
                // The Density argument is only cast. x is scale truncated toward zero, so 2.9
                // becomes 2 and -2.9 becomes -2, and y is 0.
                return IntOffset(f.toInt(), 0)
            }
            else -> (p1 as MutableMap<String, String>)["scale"] = f.toString()
        }
        // Kinds 3 and above reach this point after putting scale.toString() under the "scale" key,
        // which overwrites any earlier value.
        return Unit
    }
}
