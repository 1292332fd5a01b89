package clockwidget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.AnalogClock
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A placed STN analog clock draws its dial in its palette, with the hands that Android turns. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StnAnalogWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsDialAndHandsInItsPalette() {
        // the app registers the kind at its start
        assertEquals(StnAnalogWidget.definition, RendererRegistry.getRenderer(StnAnalogWidget.ID))
        widgets.place(AppWidget4x2::class.java, 151, DpSize(250.dp, 110.dp))

        val stn = StnAnalogWidget.DEFAULT
        runBlocking { WidgetManager.processWidgetUpdate(151, "key151", StnAnalogWidget.definition, stn) }
        awaitClock(151, stn.palette)

        // another palette and dial, as the editor stores them, redraw the widget
        val red = Palette(0xFFB71C1C.toInt(), 0xFFFFF8E1.toInt())
        runBlocking { WidgetManager.processWidgetUpdate(151, "key151", StnAnalogWidget.definition, stn.copy(analogDail = Ana("c49d5a8e"), palette = red)) }
        awaitClock(151, red)
    }

    /**
     * Waits until widget [id] shows its hands (an AnalogClock) over a dial in [palette]'s
     * foreground on its background; fails after 10 s.
     */
    private fun awaitClock(id: Int, palette: Palette) {
        val end = System.currentTimeMillis() + 10_000
        var drawn: Bitmap? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = widgets.shadow.getViewFor(id)
            drawn = view?.let(::draw)
            // the corner shows the background; left of the centre, inside the dial, its colour
            if (drawn != null && PlacedWidgets.views(view, AnalogClock::class.java).isNotEmpty() && drawn.getPixel(2, 2) == palette.background &&
                drawn.getPixel(drawn.width / 2 - drawn.height / 4, drawn.height / 2) == palette.foreground
            ) return
            Thread.sleep(20)
        }
        error("widget $id shows no clock in $palette (${drawn?.let { Integer.toHexString(it.getPixel(it.width / 2 - it.height / 4, it.height / 2)) }})")
    }

    private fun draw(view: View): Bitmap {
        val density = view.resources.displayMetrics.density
        val width = (250 * density).toInt()
        val height = (110 * density).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
