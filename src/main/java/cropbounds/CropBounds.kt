package cropbounds

import app.crop.CropOffset
import app.crop.CropSize
import app.crop.CropTransform
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * The crop maths: the image, turned and scaled by a transform, must cover the whole crop frame.
 * Sizes are the image's pixels and the frame's units; the transform is BitmapCropper's.
 */
object CropBounds {
    /** [degrees] in 0 (inclusive) to 360 (exclusive). */
    @JvmStatic
    fun normalizeDegrees(degrees: Float): Float = ((degrees % 360f) + 360f) % 360f

    /** [transform] turned to [degrees], its scale and translation kept. */
    @JvmStatic
    fun withRotation(transform: CropTransform, degrees: Float): CropTransform = transform.copy(rotationDegrees = degrees)

    /** [transform] with its rotation in 0 (inclusive) to 360 (exclusive). */
    @JvmStatic
    fun normalized(transform: CropTransform): CropTransform = withRotation(transform, normalizeDegrees(transform.rotationDegrees))

    /** The least scale at which [image], turned by [degrees], covers [crop]. */
    @JvmStatic
    fun fitScale(image: CropSize, crop: CropSize, degrees: Float): Float {
        val (spanX, spanY) = span(crop, degrees)
        return max(spanX / image.width, spanY / image.height)
    }

    /**
     * [transform] with its scale raised to cover [crop] and its translation held so that the frame
     * stays inside [image]; an empty size leaves it as it is.
     */
    @JvmStatic
    fun constrain(image: CropSize, crop: CropSize, transform: CropTransform): CropTransform {
        if (image.isEmpty() || crop.isEmpty()) return transform
        val degrees = transform.rotationDegrees
        val scale = max(transform.scale, fitScale(image, crop, degrees))
        val radians = Math.toRadians(degrees.toDouble())
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        // The frame's centre in the image's pixels, measured from the image's centre
        val tx = -transform.translation.x / scale
        val ty = -transform.translation.y / scale
        val cx = c * tx + s * ty
        val cy = -s * tx + c * ty
        val (spanX, spanY) = span(crop, degrees)
        val limitX = max(0f, (image.width - spanX / scale) / 2f)
        val limitY = max(0f, (image.height - spanY / scale) / 2f)
        val x = cx.coerceIn(-limitX, limitX)
        val y = cy.coerceIn(-limitY, limitY)
        // Back to the frame's units
        val offsetX = -(c * x - s * y) * scale
        val offsetY = -(s * x + c * y) * scale
        return CropTransform(scale, degrees, CropOffset(offsetX, offsetY))
    }

    /** The width and height that [crop] spans across the image's axes when the image is turned by [degrees]. */
    private fun span(crop: CropSize, degrees: Float): Pair<Float, Float> {
        val radians = Math.toRadians(degrees.toDouble())
        val c = abs(cos(radians)).toFloat()
        val s = abs(sin(radians)).toFloat()
        return (crop.width * c + crop.height * s) to (crop.width * s + crop.height * c)
    }
}
