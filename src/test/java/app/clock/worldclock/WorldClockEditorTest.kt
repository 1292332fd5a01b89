package app.clock.worldclock

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The world clock's editor, as the widget's edit action opens it: a city picked in its city picker joins the list, and once applied the placed widget shows it. */
@RunWith(AppTestRunner::class)
class WorldClockEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aPickedCityAppliedShowsInTheWidget() {
        widgets.place(AppWidget4x2::class.java, 146, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(146, "key146", WorldClockWidget.definition, WorldClockData.DEFAULT) }
        val intent = Intent("widget.edit", Uri.parse("widget://146"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 100) { "Add city" in textsOf(activity) }

        // a popular city of the picker, by its flag and name
        val tokyo = "\uD83C\uDDEF\uD83C\uDDF5 Tokyo"
        assertTrue(click(activity.window.decorView, "Add city"))
        awaitTrue(idleMillis = 100) { tokyo in textsOf(activity) }
        assertTrue(click(activity.window.decorView, tokyo))
        awaitTrue(idleMillis = 100) { textsOf(activity).let { "Add city" in it && tokyo in it } }
        assertTrue(click(activity.window.decorView, "Apply"))
        awaitTrue(idleMillis = 100) { widgets.row(146)?.data.orEmpty().contains("Asia/Tokyo") }
        awaitTrue(idleMillis = 100) { tokyo in widgets.shadow.getViewFor(146)?.let(PlacedWidgets::texts).orEmpty() }
    }
}
