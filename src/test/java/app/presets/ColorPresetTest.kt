/*
 * Drives a placed app-usage widget through the app's editor screen and checks the colour the
 * widget ends up drawn with. The widget is placed at 4x2 and given its default data through
 * WidgetManager, then the app is shown with a "widget.edit" intent for its id. A tap in the
 * picker's swatch grid and a click on Apply must store data containing the expected string. They
 * must also redraw every text of the widget in one palette colour.
 */
package app.presets

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.screen2.DefaultPalette
import androidx.test.core.app.ApplicationProvider
import app.widget2.AppUsageWidget
import app.widget2.UsageTry
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.boundsOf
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.tap
import com.garrerex.host.textColours
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The color preset's options in a widget's editor (the app-usage widget's): a swatch tapped in the picker colours the placed widget once applied. */
@RunWith(AppTestRunner::class)
class ColorPresetTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aSwatchPickedInTheEditorColoursTheAppliedWidget() {
        UsageTry.seed(ApplicationProvider.getApplicationContext())
        widgets.place(AppWidget4x2::class.java, 142, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(142, "key142", AppUsageWidget, AppUsageWidget.defaultData) }
        val intent = Intent("widget.edit", Uri.parse("widget://142"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 100) { "Apply" in textsOf(activity) }

        // the middle of the grid, between the tabs and the before/after row
        val root = activity.window.decorView
        // The y is the midpoint between the bottom of the "Palette" tab and the top of "Arrow":
        // bounds of 300 and 900 give a tap at 600, centred horizontally.
        tap(root, root.width / 2f, (boundsOf(root, "Palette").bottom + boundsOf(root, "Arrow").top) / 2f)
        assertTrue(click(root, "Apply"))
        // This wait checks only the stored row. The drawn view can lag behind it, so a second wait
        // follows.
        awaitTrue(idleMillis = 100) { widgets.row(142)?.data.orEmpty().contains("16a5fc0f") }

        val white = Color.White.toArgb()
        // The empty check keeps a widget with no drawn text from passing, and waiting until white
        // is gone means the new colour has been applied.
        awaitTrue(idleMillis = 100) { widgets.textColours(142).let { it.isNotEmpty() && white !in it } }
        val shown = widgets.textColours(142)
        // There must be exactly one distinct colour and it must be in the palette, so every text
        // took the tapped swatch alike.
        assertTrue(shown.distinct().size == 1 && DefaultPalette.colors.any { it.toArgb() == shown[0] })
    }
}
