package app.crop

import android.net.Uri

/**
 * Describes one crop: input and output Uris, the aspect ratio, and output limits of 1024x1024 by
 * default, with rectangular output unless changed.
 */
data class CropImageRequest(
    val inputUri: Uri,
    val outputUri: Uri,
    val ratioX: Float,
    val ratioY: Float,
    val maxResultWidth: Int = 1024,
    val maxResultHeight: Int = 1024,
    val mask: CropSource = RectangleMask,
    val outputMode: CropShape = CropShape.Rectangle,
    val options: CropOptions = CropOptions()
)
