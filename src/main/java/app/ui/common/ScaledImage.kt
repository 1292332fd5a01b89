package app.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.size

/**
 * A bitmap of [size] (at the screen's density) that [onDraw] paints on its canvas, shown as a Glance image. Declared
 * nowhere, written from app/content IconRow, which hands it the action's drawing and leaves the rest at their defaults;
 * guess: [offsetX]/[offsetY] move the drawing on the canvas, in pixels.
 */
@Composable
fun ScaledImage(
    modifier: GlanceModifier? = null,
    size: DpSize,
    offsetX: Int = 0,
    offsetY: Int = 0,
    onDraw: (Any?) -> Unit,
) {
    val density = LocalContext.current.resources.displayMetrics.density
    val bitmap = Bitmap.createBitmap(
        (size.width.value * density).toInt().coerceAtLeast(1),
        (size.height.value * density).toInt().coerceAtLeast(1),
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    canvas.translate(offsetX.toFloat(), offsetY.toFloat())
    onDraw(canvas)
    Image(ImageProvider(bitmap), "", modifier ?: GlanceModifier.size(size.width, size.height))
}
