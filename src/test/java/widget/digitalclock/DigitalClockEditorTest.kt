package widget.digitalclock

import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.data.TwoTonePalette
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
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The Digital Clock's own editor, as the widget's edit action opens it: its 12-hour and city choices, applied, redraw the placed widget. */
@RunWith(AppTestRunner::class)
class DigitalClockEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun theTwelveHourAndCityChoicesAppliedRedrawTheWidget() {
        widgets.place(AppWidget4x2::class.java, 145, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(145, "key145", DigitalClockKind.definition, DigitalClockData(TwoTonePalette.base)) }
        val intent = Intent("widget.edit", Uri.parse("widget://145"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 100) { "Apply" in textsOf(activity) && "12-hour clock" in textsOf(activity) }

        assertTrue(click(activity.window.decorView, "12-hour clock"))
        // the city row opens the city picker; a popular city picked there comes back to the page
        val tokyo = "\uD83C\uDDEF\uD83C\uDDF5 Tokyo"
        assertTrue(click(activity.window.decorView, "City"))
        awaitTrue(idleMillis = 100) { tokyo in textsOf(activity) }
        assertTrue(click(activity.window.decorView, tokyo))
        awaitTrue(idleMillis = 100) { textsOf(activity).let { "City" in it && tokyo in it } }
        assertTrue(click(activity.window.decorView, "Apply"))
        awaitTrue(idleMillis = 100) { widgets.row(145)?.data.orEmpty().let { it.contains("\"format12\":true") && it.contains("Asia/Tokyo") } }
        // the city, and the date there with the AM/PM marker, as the 12-hour layout shows it
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).apply { timeInMillis = ShadowSystem.currentTimeMillis() }
        val date = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "aEEEMMMd"), now).toString()
        awaitTrue(idleMillis = 100) { widgets.shadow.getViewFor(145)?.let(PlacedWidgets::texts).orEmpty().let { it.any { text -> text.startsWith(tokyo) } && date in it } }
    }
}
