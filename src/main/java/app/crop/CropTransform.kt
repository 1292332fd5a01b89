package app.crop

/**
 * Where the image sits in the crop frame: centred on it, turned by [rotationDegrees], scaled by
 * [scale] and moved by [translation], in the frame's units (BitmapCropper draws it so).
 */
data class CropTransform(val scale: Float, val rotationDegrees: Float, val translation: CropOffset)
