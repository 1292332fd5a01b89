package app.widget5

import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.widget7.UnitIWData
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import java.time.Duration

/** A placed Theme clock widget shows the time over the date in the colour of its stored style. */
@RunWith(AppTestRunner::class)
class ThemeDefinitionTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsTheTimeInItsStyle() {
        assertEquals(ThemeDefinition, RendererRegistry.getRenderer("86ac9462"))
        widgets.place(AppWidget4x2::class.java, 51, DpSize(250.dp, 110.dp))
        // the default style "07" takes the fallback look, white text; style "04" has slate text
        assertEquals(0xFFFFFFFF.toInt(), drawnTimeColour(ThemeDefinition.defaultData as UnitIWData))
        assertEquals(0xFF4F697D.toInt(), drawnTimeColour(UnitIWData("04")))
    }

    /** Draws [data] as widget 51 and returns the colour of the time it shows. */
    private fun drawnTimeColour(data: UnitIWData): Int {
        runBlocking { WidgetManager.processWidgetUpdate(51, "key51", ThemeDefinition, data) }
        val context = widgets.context
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = widgets.shadow.getViewFor(51)
            if (view != null) {
                val texts = PlacedWidgets.views(view, TextView::class.java)
                // a TextClock starts its ticker, which sets the time, once shown on the launcher's screen
                texts.forEach { it.onVisibilityAggregated(true) }
                shown = texts.map { it.text.toString() }
                val time = DateFormat.format(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm", ShadowSystem.currentTimeMillis()).toString()
                if (texts.size == 2 && shown[0] == time && data.id == "07" == (texts[0].currentTextColor == 0xFFFFFFFF.toInt())) {
                    return texts[0].currentTextColor
                }
            }
            Thread.sleep(20)
        }
        error("widget 51 shows $shown")
    }
}
