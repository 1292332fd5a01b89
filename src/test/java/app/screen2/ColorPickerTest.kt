/*
 * Shows ColorSelectionPicker with white selected and checks that a tap in the middle of its grid
 * reports exactly one palette colour. It then checks that the RGB tab shows the three channels at
 * 255. The file's own tap helper sends a down and an up at one point. It then idles the main
 * looper so Compose handles the gesture before the asserts run.
 */
package app.screen2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The colour picker: its swatch grid picks the colour tapped, and its tabs show the spectrum and the RGB sliders. */
@RunWith(AppTestRunner::class)
class ColorPickerTest {
    @After
    fun close() = closeContent()

    @Test
    fun aTapOnTheGridPicksThatSwatch() {
        val picked = ArrayList<Color>()
        val activity = showContent {
            ColorSelectionPicker(Modifier.fillMaxSize(), Color.White) { picked += it }
        }
        // The first three texts are the tab titles; the texts after them depend on the selected
        // tab.
        assertEquals(listOf("Palette", "Spectrum", "RGB"), textsOf(activity).take(3))
        val root = activity.window.decorView
        tap(root, root.width / 2f, root.height / 2f)
        assertEquals(1, picked.size)
        // The centre tap must pick a swatch other than the starting white.
        assertTrue(picked[0] in DefaultPalette.colors && picked[0] != Color.White)

        assertTrue(click(root, "RGB"))
        // drop(3) skips the tab titles. The channels still read 255 each, so the RGB view shows
        // the colour the picker was given.
        assertEquals(listOf("RED", "255", "GREEN", "255", "BLUE", "255"), textsOf(activity).drop(3))
    }

    private fun tap(view: android.view.View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The 500 ms idle lets the click and its recomposition finish; before that, picked could
        // still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
