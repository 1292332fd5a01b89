/*
 * Places a 4x2 widget with id 263, renders it with the flip clock's default data, and opens the
 * app through a widget.edit intent whose Uri names that id. Once the editor shows Apply and both
 * choices, the test toggles 12-hour clock and Show date and applies them. It waits first for the
 * stored row's JSON to hold format12 true and date false. Only then does it wait for the widget to
 * show just the 12-hour hours and the minutes.
 */
package app.valvarex

import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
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
import org.robolectric.shadows.ShadowSystem

/** The flip clock's own editor, as the widget's edit action opens it: its 12-hour and date choices, applied, redraw the placed widget. */
@RunWith(AppTestRunner::class)
class FlipClockEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun theTwelveHourAndDateChoicesAppliedRedrawTheWidget() {
        widgets.place(AppWidget4x2::class.java, 263, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(263, "key263", ValvaRexWidget.definition, ValvaRexWidget.DEFAULT) }
        val intent = Intent("widget.edit", Uri.parse("widget://263"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 100) { textsOf(activity).containsAll(listOf("Apply", "12-hour clock", "Show date")) }

        // Each click toggles a choice. The default data is in 24-hour form with the date shown, so
        // these two clicks turn on 12-hour form and turn off the date.
        assertTrue(click(activity.window.decorView, "12-hour clock"))
        assertTrue(click(activity.window.decorView, "Show date"))
        assertTrue(click(activity.window.decorView, "Apply"))
        // orEmpty makes a missing row or missing data read as no match, so the polling continues
        // instead of failing on null.
        awaitTrue(idleMillis = 100) { widgets.row(263)?.data.orEmpty().let { it.contains("\"format12\":true") && it.contains("\"date\":false") } }
        // the hours card in 12-hour form and the minutes, with no date below
        val now = ShadowSystem.currentTimeMillis()
        val shown = listOf(DateFormat.format("h", now).toString(), DateFormat.format("mm", now).toString())
        // The texts must equal exactly these two strings, so any date text still shown keeps the
        // wait going.
        awaitTrue(idleMillis = 100) { widgets.shadow.getViewFor(263)?.let(PlacedWidgets::texts) == shown }
    }
}
