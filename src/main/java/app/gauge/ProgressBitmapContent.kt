/*
 * Draws a progress bar as a bitmap, full width and 60% of the slot's height, converted from dp to
 * pixels, then shows it as an Image at that same scaled dp size. Key "09bcc017" picks a bar
 * rounded by a quarter of the pixel height, so a 60 px tall bitmap gets 15. Any other key gets
 * square corners over a transparent track.
 */
package app.gauge

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.glance.Image
import androidx.glance.ImageProvider
import app.graphics.drawProgressBitmap
import app.util.scaleSize
import app.util.sizeModifier
import app.util.toPixelSize
import app.util.withAlpha

fun ProgressBitmapContent(
    size: DpSize,
    context: Context,
    key: String,
    borderWidth: Float,
    color: Color,
): @Composable () -> Unit =
    {
        val pixelSize = toPixelSize(scaleSize(1.0F, 0.6F, size), context)
        val width = pixelSize.width
        val height = pixelSize.height
        val bitmap =
            if (key == "09bcc017") {
                // Rounded bar over a faded track of the same color
                val argb = color.toArgb()
                drawProgressBitmap(width, height, height / 4.0F, borderWidth, argb, withAlpha(argb, 50))
            } else {
                drawProgressBitmap(width, height, 0.0F, borderWidth, color.toArgb(), Color.Transparent.toArgb())
            }
        Image(ImageProvider(bitmap), null, sizeModifier(scaleSize(1.0F, 0.6F, size)))
    }
