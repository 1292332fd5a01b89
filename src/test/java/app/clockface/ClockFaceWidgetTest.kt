package app.clockface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.clock.data.ClockFullData
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import com.garrerex.appwidget.AppWidget4x4
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.abs

/** A placed analog clock-face widget draws its dial in the colours of the palette it stores. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClockFaceWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsDialInItsPalette() {
        val face = ClockFaceStyle.DEFAULT
        // the app registers the kind at its start
        assertEquals(face, RendererRegistry.getRenderer("af98cb07"))
        widgets.place(AppWidget4x4::class.java, 41, DpSize(250.dp, 250.dp))

        val hand = (face.defaultData as ClockFullData).handStyle
        val light = Palette.create(100, DarkLight.LIGHT, 1.0)
        runBlocking { WidgetManager.processWidgetUpdate(41, "key41", face, ClockFullData(light, hand)) }
        // the face in the palette's background, the ticks and the 12, 3, 6 and 9 on it in its hour colour
        awaitDial(41, light)

        // the palette chosen in the editor is the one the redrawn widget shows
        val dark = Palette.create(100, DarkLight.DARK, 1.0)
        runBlocking { WidgetManager.processWidgetUpdate(41, "key41", face, ClockFullData(dark, hand)) }
        awaitDial(41, dark)
    }

    private fun near(pixel: Int, color: Int) =
        abs(Color.red(pixel) - Color.red(color)) + abs(Color.green(pixel) - Color.green(color)) + abs(Color.blue(pixel) - Color.blue(color)) < 60

    private fun Bitmap.count(test: (Int) -> Boolean): Int {
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return pixels.count(test)
    }

    /** Waits until widget [id] draws its dial in [palette]'s colours; fails after 10 s. */
    private fun awaitDial(id: Int, palette: Palette) {
        val done = { it: Bitmap -> it.getPixel(it.width * 3 / 10, it.height * 3 / 10) == palette.scheme.bg && it.count { near(it, palette.scheme.hour) } > 400 }
        val end = System.currentTimeMillis() + 10_000
        var drawn: Bitmap? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            drawn = widgets.shadow.getViewFor(id)?.let(::draw)
            if (drawn != null && done(drawn)) return
            Thread.sleep(20)
        }
        error("widget $id draws no dial in $palette (${drawn?.let { Integer.toHexString(it.getPixel(it.width * 3 / 10, it.height * 3 / 10)) }})")
    }

    private fun draw(view: View): Bitmap {
        val side = (250 * view.resources.displayMetrics.density).toInt()
        val spec = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, side, side)
        return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
