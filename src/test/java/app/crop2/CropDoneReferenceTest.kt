package app.crop2

import androidx.compose.runtime.mutableStateOf
import app.crop.CropOffset
import app.crop.CropSize
import app.crop.CropState
import app.crop.CropTransform
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Done without the animation: the turned, too small, shifted image is fitted to the frame before onDone runs. */
class CropDoneReferenceTest {
    @Test
    fun doneFitsTheImageToTheFrameThenCallsOnDone() {
        val state = CropState(0f)
        state.cropSize.value = CropSize(400f, 200f)
        state.cropSizeCopy.value = CropSize(200f, 100f)
        state.setRotation(CropTransform(0.2f, -270f, CropOffset(50f, 20f)))
        val job = Job()
        var done = false
        CropDoneReference(state, { done = true }, mutableStateOf<Job?>(job), 0)()
        assertTrue(done && job.isCancelled)
        // -270 is a quarter turn: the image's 200 px height must span the 200-unit frame width
        assertEquals(90f, state.getRotation().rotationDegrees, 0f)
        assertEquals(1f, state.getRotation().scale, 1e-4f)
    }
}
