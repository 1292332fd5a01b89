package calendar.palette2

import android.text.format.DateFormat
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
import java.util.Date
import java.util.Locale

/** A placed STN calendar shows its analog clock beside this month. */
@RunWith(AppTestRunner::class)
class CalendarStnWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsItsClockBesideThisMonth() {
        val kind = RendererRegistry.getRenderer(CalendarStnWidget.ID)!!
        widgets.place(AppWidget4x2::class.java, 244, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(244, "key244", kind, kind.defaultData) }

        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Date()).toString()
        widgets.awaitTexts(244, listOf(title))
        assertEquals(1, PlacedWidgets.views(widgets.shadow.getViewFor(244)!!, AnalogClock::class.java).size)
    }
}
