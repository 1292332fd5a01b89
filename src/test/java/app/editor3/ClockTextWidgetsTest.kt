/*
 * Places widgets through PlacedWidgets, pushes content into them with
 * WidgetManager.processWidgetUpdate, and polls the launcher shadow's view until its texts settle.
 * Each test first checks that RendererRegistry maps the widget's id string to the very definition
 * the test draws with. The draw helper owns the polling loop. It advances the main looper, marks
 * each TextView visible, and returns only when the texts satisfy the caller's predicate and also
 * contain the current time as time() formats it.
 */
package app.editor3

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import labels.LabelSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import text.TextSettings
import java.io.File
import java.time.Duration

/** The Photo Clock and text widgets, placed, show the time and redraw with the look their editors store. */
@RunWith(AppTestRunner::class)
class ClockTextWidgetsTest {
    private val widgets = PlacedWidgets()

    /**
     * Runs after every test, so widgets placed by one test are removed before the next.
     */
    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun theTextWidgetShowsTheTimeAndItsLabelInTheStoredColour() {
        val spec = TextWidgetSpec.definition
        assertEquals(spec, RendererRegistry.getRenderer("4e8b1d06"))
        widgets.place(AppWidget2x2::class.java, 61, DpSize(110.dp, 110.dp))
        // the label and colour chosen in the editor are the ones the redrawn widget shows
        val red = 0xFFE53935.toInt()
        // The predicate waits for exactly two texts, the time and the label.
        val root = draw(61, spec, TextWidgetData(TextSettings(fontSize = 20), LabelSettings("Office", 1, red))) { texts -> texts.size == 2 }
        val texts = PlacedWidgets.views(root, TextView::class.java)
        // The time text comes first and the label second.
        assertEquals(listOf(time(), "Office"), texts.map { it.text.toString() })
        // Every TextView must use the stored colour, the time as well as the label.
        assertTrue(texts.all { it.currentTextColor == red })
    }

    @Test
    fun thePhotoClockShowsItsPhotoWithTheTimeAndItsTitles() {
        assertEquals(PhotoClockSpec, RendererRegistry.getRenderer("9f3c2a71"))
        widgets.place(AppWidget4x2::class.java, 62, DpSize(250.dp, 110.dp))
        val file = File(widgets.context.cacheDir, "photo.png")
        // A blank 40x20 PNG is enough, because the test only checks that some ImageView ends up
        // with a drawable.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = PhotoClockData(PhotoSource(Uri.fromFile(file).toString()), title = "Home", subtitle = "Holidays")
        val root = draw(62, PhotoClockSpec, data) { texts -> texts.size == 3 }
        // The order is title, then time, then subtitle.
        assertEquals(listOf("Home", time(), "Holidays"), PlacedWidgets.texts(root))
        assertTrue(PlacedWidgets.views(root, ImageView::class.java).any { it.drawable != null })
    }

    /**
     * Picks the 24-hour or 12-hour pattern the way the device setting does and formats the
     * shadowed current time, so 14:05 is expected as "14:05" in 24-hour mode and as "2:05"
     * otherwise.
     */
    private fun time() = DateFormat.format(if (DateFormat.is24HourFormat(widgets.context)) "HH:mm" else "h:mm", ShadowSystem.currentTimeMillis()).toString()

    /** Draws [data] as widget [id] and returns the launcher's view of it once its texts pass [done]. */
    private fun draw(id: Int, renderer: WidgetContentDefinition, data: WidgetData, done: (List<String>) -> Boolean): View {
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", renderer, data) }
        // The deadline is 10 seconds of wall time. Each pass advances 100 ms of looper time and
        // then sleeps 20 ms for background work.
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // getViewFor stays null until the launcher shadow has inflated widget id, and the loop
            // keeps waiting until then.
            val view = widgets.shadow.getViewFor(id)
            if (view != null) {
                val texts = PlacedWidgets.views(view, TextView::class.java)
                // a TextClock starts its ticker, which sets the time, once shown on the launcher's screen
                texts.forEach { it.onVisibilityAggregated(true) }
                shown = texts.map { it.text.toString() }
                // Both checks are needed, because the text count can be reached before the clock
                // has set the time.
                if (done(shown) && time() in shown) return view
            }
            Thread.sleep(20)
        }
        // On timeout, the last texts seen go into the error, showing what the widget drew.
        error("widget $id shows $shown")
    }
}
