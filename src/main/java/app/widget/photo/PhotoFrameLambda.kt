/*
 * Draws one of two layers of a photo frame widget, chosen by mode. Mode 0 places the photo grid
 * inside the frame's slot rectangle, and any other mode draws the frame image itself. Slot
 * coordinates are in frame-image units and are rescaled to the widget's dp size.
 * PhotoFrameWidgets.PhotoFrame builds a mode 0 and a mode 1 instance with the same fitted size and
 * context.
 */
package app.widget.photo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import app.util.sizeModifier
import app.util.toPixelSize
import photo.model.SimplePhotoList

class PhotoFrameLambda(
    private val mode: Int,
    private val photo: SimplePhotoList,
    private val size: DpSize,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // If the frame has no frameSize or rectSlot, the !! throws before Box is reached
                // and runCatching drops the whole slot layer.
                runCatching {
                    val frameSize = photo.frame.frameSize!!
                    val bounds = photo.frame.rectSlot!!
                    val width = size.width.value
                    val frameWidth = frameSize.width.toFloat()
                    // The slot edge is scaled from frame units to dp: with a frame width of 1000,
                    // a slot left of 250 and a widget width of 200, left is 250 / 1000 * 200 = 50.
                    val left = bounds.left.toFloat() / frameWidth * width
                    val height = size.height.value
                    val frameHeight = frameSize.height.toFloat()
                    val top = bounds.top.toFloat() / frameHeight * height
                    val layoutDirection = context.resources.configuration.layoutDirection
                    // In RTL layouts the start padding is measured from the right edge
                    val start = if (layoutDirection == 1) {
                        // With a frame width of 1000, a slot from 100 to 500 and a widget width of
                        // 200, left is 20 and the slot is 80 wide, so start is 200 - 20 - 80 =
                        // 100.
                        width - left - (bounds.right - bounds.left) / frameWidth * width
                    } else {
                        left
                    }
                    // The photos are sized to the slot using the same scale as the offsets, so a
                    // slot 400 units wide in a 1000-unit frame at width 200 becomes 80 dp wide.
                    val photoSize = DpSize(
                        (width / frameWidth * (bounds.right - bounds.left)).dp,
                        (height / frameHeight * (bounds.bottom - bounds.top)).dp
                    )
                    Box(
                        modifier = sizeModifier(size).padding(start = start.dp, top = top.dp)
                    ) {
                        PhotoFrameWidgets.PhotoGrid(PhotoWidgetDefinition.defaultDefinition, photo, photoSize)
                    }
                }
            }
            else -> {
                val frame = photo.frame
                val pixelSize = toPixelSize(size, context)
                // For a widget measuring 600 by 800 pixels, minSide is 600, so frameMedium is
                // used, and frameOrigin is used if frameMedium is null. At 1024 or more,
                // frameOrigin is always used.
                val minSide = minOf(pixelSize.width, pixelSize.height)
                // Picks the frame image that fits the widget's smaller side in pixels
                val image = if (minSide >= 1024) {
                    frame.frameOrigin
                } else {
                    (if (minSide >= 512) frame.frameMedium else frame.frameSmall) ?: frame.frameOrigin
                }
                // If the chosen image or its uri is null, this layer draws nothing.
                val uri = image?.uri?.let { Uri.parse(it) }
                if (uri != null) {
                    // Fit keeps the whole frame image visible inside the fitted size.
                    Image(
                        provider = ImageProvider(uri),
                        contentDescription = null,
                        modifier = sizeModifier(size),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
