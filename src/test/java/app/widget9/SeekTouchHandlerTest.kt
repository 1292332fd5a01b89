/*
 * Drives the hue seek bar's touch handler with synthetic down, move and up events and records what
 * its two callbacks receive. Down and move map x, minus half the 20-pixel height, over the
 * 200-pixel length to an angle clamped at 360. Up hands the finish callback the 120 the handler
 * was built with and reports nothing itself. Down sets both the press indicator and the pressed
 * state, and up clears both.
 */
package app.widget9

import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The hue seek bar's touch: x past the thumb's half height maps to 0..360 (clamped); the lift reports the value it was built with. */
@RunWith(AppTestRunner::class)
class SeekTouchHandlerTest {
    @Test
    fun touchMapsToAClampedAngleAndTheLiftReportsTheBuiltValue() {
        val reported = mutableListOf<Double>()
        val finished = mutableListOf<Double>()
        val indicator = PressIndicator()
        val pressed = mutableStateOf(false)
        val handler = seekTouchHandler(
            Color.Red.value.toLong(),
            TouchState(indicator),
            120.0,
            mutableStateOf(IntSize(300, 20)),
            mutableStateOf(200),
            mutableStateOf(SeekCallbacks({ angle, _ -> reported += angle }, { angle, _ -> finished += angle })),
            pressed,
        )
        // (60 - 20 / 2) / 200 = 0.25 of the turn
        handler(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60f, 5f, 0))
        assertTrue(indicator.active && pressed.value)
        // x = 900 gives (900 − 10) / 200 = 4.45 turns, which is clamped to 360.
        handler(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 900f, 5f, 0))
        handler(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 900f, 5f, 0))
        assertEquals(listOf(90.0, 360.0), reported)
        assertEquals(listOf(120.0), finished)
        assertFalse(indicator.active || pressed.value)
    }
}
