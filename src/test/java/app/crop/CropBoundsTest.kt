package app.crop

import cropbounds.CropBounds
import org.junit.Assert.assertEquals
import org.junit.Test

/** The crop maths: the image covers a frame of the asked ratio, turned, and the frame stays inside it. */
class CropBoundsTest {
    private val image = CropSize(400f, 200f)
    private val wide = CropSize(200f, 100f)

    @Test
    fun fitScaleCoversTheFrameOfTheRatio() {
        assertEquals(0.5f, CropBounds.fitScale(image, wide, 0f), 1e-4f)
        assertEquals(0.5f, CropBounds.fitScale(image, CropSize(100f, 100f), 0f), 1e-4f)
    }

    @Test
    fun aTurnedImageMustCoverTheFrameAcross() {
        // Turned a quarter, the image's 200 px height spans the frame's 200-unit width
        assertEquals(1f, CropBounds.fitScale(image, wide, 90f), 1e-4f)
        assertEquals(1f, CropBounds.constrain(image, wide, CropTransform(0.5f, 90f, CropOffset.ZERO)).scale, 1e-4f)
    }

    @Test
    fun theFrameStaysInsideTheImage() {
        val held = CropBounds.constrain(image, wide, CropTransform(1f, 0f, CropOffset(150f, -30f)))
        assertEquals(100f, held.translation.x, 1e-3f)
        assertEquals(-30f, held.translation.y, 1e-3f)
        // At the least scale the frame fits exactly, so the image cannot move at all
        val fitted = CropBounds.constrain(image, wide, CropTransform(0.2f, 0f, CropOffset(50f, 20f)))
        assertEquals(0.5f, fitted.scale, 1e-4f)
        assertEquals(0f, fitted.translation.x, 1e-3f)
        assertEquals(0f, fitted.translation.y, 1e-3f)
    }

    @Test
    fun degreesAreNormalized() {
        assertEquals(270f, CropBounds.normalizeDegrees(-90f), 0f)
        assertEquals(90f, CropBounds.normalizeDegrees(450f), 0f)
    }
}
