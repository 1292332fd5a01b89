package materialyou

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
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A placed Material You clock draws its background ring and dial in its palette, with the hands that Android turns. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaterialYouWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsDialAndHandsInItsPalette() {
        // the app registers the kind at its start
        val kind = MaterialYouWidget.INSTANCE
        assertEquals(kind, RendererRegistry.getRenderer("7bcdcac1"))
        widgets.place(AppWidget2x2::class.java, 52, DpSize(110.dp, 110.dp))

        // the default: no dial, the background ring in the scheme's bg, somewhere on the middle row
        val data = kind.defaultData as ClockAnalogM3Data
        runBlocking { WidgetManager.processWidgetUpdate(52, "key52", kind, data) }
        widgets.awaitClock(52) { row -> data.palette.scheme.bg in row }

        // a stored dial and dark palette: the dial fills the face in the scheme's infoBg
        val dark = Palette.create(0, DarkLight.DARK, 1.0)
        runBlocking { WidgetManager.processWidgetUpdate(52, "key52", kind, data.copy(palette = dark, dial = M3AnalogDial("c49d5a8e"))) }
        widgets.awaitClock(52) { row -> row[row.size / 2 - row.size * 7 / 20] == dark.scheme.infoBg }
    }

}

/** Waits until widget [id] shows its hands (an AnalogClock) and its middle pixel row passes [check]; fails after 10 s. */
internal fun PlacedWidgets.awaitClock(id: Int, check: (IntArray) -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = shadow.getViewFor(id)
        if (view != null && PlacedWidgets.views(view, AnalogClock::class.java).isNotEmpty()) {
            val drawn = draw(view)
            val row = IntArray(drawn.width).also { drawn.getPixels(it, 0, drawn.width, 0, drawn.height / 2, drawn.width, 1) }
            if (check(row)) return
        }
        Thread.sleep(20)
    }
    error("widget $id shows no such clock")
}

private fun draw(view: View): Bitmap {
    val side = (110 * view.resources.displayMetrics.density).toInt()
    view.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, side, side)
    return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
