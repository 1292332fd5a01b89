package app.widget12

import android.widget.FrameLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.RefreshWidgetAction
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WidgetEngineTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context
    private val size = DpSize(110.dp, 110.dp)

    @After
    fun removeRows() = widgets.removeAll()

    @Test
    fun aPlacedWidgetDrawsItsStoredRow() {
        widgets.place(AppWidget2x2::class.java, 11, size)
        widgets.store(11, "hello", size)
        val views = runBlocking {
            AppGlanceWidget().compose(context, GlanceAppWidgetManager(context).getGlanceIdBy(11), size = size)
        }
        assertEquals(listOf("hello"), PlacedWidgets.texts(views.apply(context, FrameLayout(context))))
    }

    @Test
    fun refreshRedrawsWithTheNewRow() {
        widgets.place(AppWidget2x2::class.java, 12, size)
        widgets.store(12, "before", size)
        runBlocking { WidgetManager.updateWidget(12, false, 0) }
        widgets.awaitTexts(12, listOf("before"))
        widgets.store(12, "after", size)
        runBlocking { WidgetManager.updateWidget(12, false, 0) }
        widgets.awaitTexts(12, listOf("after"))
        // the widget's refresh button
        widgets.store(12, "again", size)
        runBlocking { RefreshWidgetAction().onAction(context, GlanceAppWidgetManager(context).getGlanceIdBy(12), actionParametersOf()) }
        widgets.awaitTexts(12, listOf("again"))
    }
}
