/*
 * Both tests set up a widget the same way. They place a default-theme widget with a fixed id and a
 * 250 by 110 dp size, and render it once through WidgetManager.processWidgetUpdate so it shows its
 * white foreground. Then they open the editor with a widget.edit intent whose URI carries that id.
 * Each test works the editor by coordinates taken from the bounds of labelled views and presses
 * Apply. It then polls the placed widget's text colours until the change shows. The After hook
 * closes the shown content and removes every placed widget, so hosts and ids don't carry into the
 * next test.
 */
package app.config2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.screen2.DefaultPalette
import app.ui.widget.DefaultTheme
import app.widget.receiverOf
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.boundsOf
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.tap
import com.garrerex.host.textColours
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The two-tone editor setup (7825c17b) on the countdown kind: a foreground picked in its editor (a swatch, or the RGB
 * tab's red slider dragged to its start) colours the placed widget once applied.
 */
@RunWith(AppTestRunner::class)
class ConfigSpecTest {
    /**
     * One helper records every widget the tests place, so removeAll in finish can take them all
     * away.
     */
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aForegroundPickedInTheTwoToneEditorColoursTheAppliedWidget() {
        val kind = DefaultTheme.DEFAULT
        widgets.place(receiverOf(kind.sizeMode), 187, DpSize(250.dp, 110.dp))
        // processWidgetUpdate suspends, so runBlocking waits for the first render to finish before
        // the editor opens on that widget.
        runBlocking { WidgetManager.processWidgetUpdate(187, "key187", kind, kind.defaultData) }
        val intent = Intent("widget.edit", Uri.parse("widget://187"))
        val activity = showApp(intent)
        // Waits until the editor's Foreground tab and Apply button are both showing before any
        // coordinates are measured.
        awaitTrue(idleMillis = 100) { "Foreground" in textsOf(activity) && "Apply" in textsOf(activity) }

        // the middle of the grid, between the tabs and the before/after row
        val root = activity.window.decorView
        // x is the screen's centre, and y is halfway between the bottom of the Palette label and
        // the top of the Arrow label. For example, a bottom of 300 and a top of 700 give y = 500,
        // a point inside the swatch grid.
        tap(root, root.width / 2f, (boundsOf(root, "Palette").bottom + boundsOf(root, "Arrow").top) / 2f)
        assertTrue(click(root, "Apply"))

        val white = Color.White.toArgb()
        // Waits until the texts have a colour and none of them is still white, since the widget
        // started white.
        awaitTrue(idleMillis = 100) { widgets.textColours(187).let { it.isNotEmpty() && white !in it } }
        val shown = widgets.textColours(187)
        // Every text must share one colour, and it must be one of DefaultPalette's swatches; which
        // swatch lay under the tap is not pinned down.
        assertTrue(shown.distinct().size == 1 && DefaultPalette.colors.any { it.toArgb() == shown[0] })
    }

    @Test
    fun theRedSliderDraggedToItsStartTakesTheRedOutOfTheAppliedForeground() {
        val kind = DefaultTheme.DEFAULT
        widgets.place(receiverOf(kind.sizeMode), 188, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(188, "key188", kind, kind.defaultData) }
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://188")))
        awaitTrue(idleMillis = 100) { "Foreground" in textsOf(activity) && "Apply" in textsOf(activity) }
        val root = activity.window.decorView
        assertTrue(click(root, "RGB"))
        // The RED label appears only once the RGB tab is showing, and its left edge marks where
        // the drag must end.
        awaitTrue(idleMillis = 100) { "RED" in textsOf(activity) }

        // from the red thumb (white: all three at 255), at the track's end left of its value, to the track's start
        val value = boundsOf(root, "255")
        val start = boundsOf(root, "RED").left
        // The drag starts 12 px left of the 255 value label, on the red thumb, and ends 20 px left
        // of the RED label's left edge. Overshooting the track's start this way clamps red to 0. y
        // is the value label's centre row.
        drag(root, value.left - 12f, start - 20f, value.center.y)
        assertTrue(click(root, "Apply"))

        // White with red taken to 0 leaves green and blue at full, which is cyan, so every text
        // colour must become exactly this ARGB value.
        val cyan = Color(0f, 1f, 1f).toArgb()
        awaitTrue(idleMillis = 100) { widgets.textColours(188).let { it.isNotEmpty() && it.all { c -> c == cyan } } }
    }

    /**
     * Sends a down, ten moves 16 ms apart and an up at 200 ms, all at the same y, straight to the
     * view. For example, going from x 300 to x 100, the moves land at 280, 260, and so on down to
     * 100. The main looper is then idled for 500 ms so the slider's change is handled before the
     * test continues.
     */
    private fun drag(view: android.view.View, fromX: Float, toX: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (step in 1..10) {
            val x = fromX + (toX - fromX) * step / 10
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 16L * step, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, toX, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
