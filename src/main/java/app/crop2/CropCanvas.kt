package app.crop2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import app.crop.CropImageRequest
import app.crop.CropState

/**
 * What the crop screen's canvas draws: the image placed by the crop state's transform about the
 * centre of the crop frame (the frame centred in the area left by [insets]), as BitmapCropper
 * places it in the result, the image dimmed outside the frame, and the frame's border.
 */
fun DrawScope.CropCanvas(
    insets: CropAreaInsetsPx,
    state: CropState,
    assets: CropAssets,
    request: CropImageRequest,
    image: ImageBitmap,
) {
    drawRect(Color.Black)
    val crop = state.getCropSize()
    if (crop.isEmpty()) return
    val center = size.applyInsets(insets).center
    val transform = state.getRotation()
    withTransform({
        translate(center.x + transform.translation.x, center.y + transform.translation.y)
        rotate(transform.rotationDegrees, Offset.Zero)
        scale(transform.scale, transform.scale, Offset.Zero)
        translate(-image.width / 2f, -image.height / 2f)
    }) {
        drawImage(image)
    }
    val left = center.x - crop.width / 2f
    val top = center.y - crop.height / 2f
    val right = left + crop.width
    val bottom = top + crop.height
    val dim = Color.Black.copy(alpha = 0.6f)
    drawRect(dim, Offset.Zero, Size(size.width, top))
    drawRect(dim, Offset(0f, bottom), Size(size.width, size.height - bottom))
    drawRect(dim, Offset(0f, top), Size(left, crop.height))
    drawRect(dim, Offset(right, top), Size(size.width - right, crop.height))
    drawRect(Color.White, Offset(left, top), Size(crop.width, crop.height), style = Stroke(2f))
}
