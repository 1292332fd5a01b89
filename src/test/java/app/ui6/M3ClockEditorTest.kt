/*
 * Places a 2x2 widget with id 1911, renders it with the default Material You clock data, then
 * opens the app with a widget.edit intent whose Uri names that id. It waits for the element
 * labelled c49d5a8e, clicks it, and invokes the done button's click action directly. Finally it
 * waits for the redrawn clock to show the palette's infoBg colour on its face.
 */
package app.ui6

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.calendar.detail.doneButton
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import clock.material3.bean.ClockAnalogM3Data
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.shows
import kotlinx.coroutines.runBlocking
import materialyou.MaterialYouWidget
import materialyou.awaitClock
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The M3 clock editor (Material3ClockDetail, ClockThemeComposablesKt's clock menu), as the widget's edit action opens it: a dial picked and applied shows in the redrawn Material You clock. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class M3ClockEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aDialPickedShowsInTheWidget() {
        val kind = MaterialYouWidget.INSTANCE
        val data = kind.defaultData as ClockAnalogM3Data
        widgets.place(AppWidget2x2::class.java, 1911, DpSize(110.dp, 110.dp))
        // The widget is rendered before the editor opens, so id 1911 already has data when the
        // edit action runs.
        runBlocking { WidgetManager.processWidgetUpdate(1911, "key1911", kind, data) }

        val activity = showApp(Intent("widget.edit", Uri.parse("widget://1911")))
        // The click waits until the element is shown; clicking earlier would find nothing and
        // assertTrue would fail.
        awaitTrue(idleMillis = 100) { shows(activity.window.decorView, "c49d5a8e") }
        assertTrue(click(activity.window.decorView, "c49d5a8e"))
        // The OnClick semantics action is called directly instead of a click. Because action is
        // nullable, !! makes a missing action fail the test here.
        doneButton(activity.window.decorView).config[SemanticsActions.OnClick].action!!()

        // the dial fills the face in the palette's infoBg
        widgets.awaitClock(1911) { row -> row[row.size / 2 - row.size * 7 / 20] == data.palette.scheme.infoBg }
    }
}
