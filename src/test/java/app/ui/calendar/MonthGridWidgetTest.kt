package app.ui.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystem
import java.time.Duration
import java.util.Locale

/** A placed month grid widget shows this month's name over its grid, today marked, in the palette it stores. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonthGridWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsThisMonthInItsPalette() {
        val grid = CalendarWidgetConfig.calendarWidget
        // the app registers the kind at its start
        assertEquals(grid, RendererRegistry.getRenderer("59f4d221"))
        widgets.place(AppWidget4x2::class.java, 44, DpSize(250.dp, 110.dp))
        // the header is a TextClock: it shows the month of Robolectric's clock
        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), ShadowSystem.currentTimeMillis()).toString()

        val light = grid.defaultData as ClockAnalogM3Data
        runBlocking { WidgetManager.processWidgetUpdate(44, "key44", grid, light) }
        awaitMonth(44, title, light)

        // the palette chosen in the editor is the one the redrawn widget shows
        val dark = light.copy(palette = Palette.create(100, DarkLight.DARK, 1.0))
        runBlocking { WidgetManager.processWidgetUpdate(44, "key44", grid, dark) }
        awaitMonth(44, title, dark)
    }

    /**
     * Waits until widget [id] shows [title] in [data]'s header colour over a grid whose today mark is
     * in its hour colour; fails after 30 s (the first draw of a grid is slow on a busy machine).
     */
    private fun awaitMonth(id: Int, title: String, data: ClockAnalogM3Data) {
        val scheme = data.palette.scheme
        val end = System.currentTimeMillis() + 30_000
        var header: TextView? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = widgets.shadow.getViewFor(id)
            header = view?.let { PlacedWidgets.views(it, TextView::class.java) }?.firstOrNull()
            if (header != null && header.text.toString() == title && header.currentTextColor == scheme.infoContent &&
                draw(view).count { it == scheme.hour } > 20) return
            Thread.sleep(20)
        }
        error("widget $id shows ${header?.text} in ${header?.currentTextColor}, not $title in $scheme")
    }

    /** The pixels of [view]'s grid, drawn at the widget's size. */
    private fun draw(view: View): IntArray {
        val density = view.resources.displayMetrics.density
        val width = (250 * density).toInt()
        val height = (110 * density).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // the grid below the header, which takes a fifth of the height
        val top = height / 4
        return IntArray(width * (height - top)).also { bitmap.getPixels(it, 0, width, 0, top, width, height - top) }
    }
}
