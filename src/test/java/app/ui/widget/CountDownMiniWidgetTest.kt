package app.ui.widget

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.util.PeriodProgress
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.R
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The placed countdown mini widget shows its unit's title over the whole percent of it passed. */
@RunWith(AppTestRunner::class)
class CountDownMiniWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun yearMiniShowsTheShareOfTheYearPassed() {
        val definition = DefaultTheme.DEFAULT
        assertEquals(definition, RendererRegistry.getRenderer("10818d06"))
        widgets.place(AppWidget2x2::class.java, 163, DpSize(110.dp, 110.dp))
        val data = (definition.defaultData as CountDownDataMini).copy(unit = CountDownUnit.YEAR)
        runBlocking { WidgetManager.processWidgetUpdate(163, "key163", definition, data) }
        // a year's whole percent moves every 3.65 days, so it holds while the test runs
        val percent = (PeriodProgress.ofFourthPeriod().toFloat() * 100).toInt().toString()
        // WidgetRowContent's percent row: the sign on either side, one of them drawn transparent
        widgets.awaitTexts(163, listOf(widgets.context.getString(R.string.countdown_unit_year), "%", percent, "%"))
    }
}
