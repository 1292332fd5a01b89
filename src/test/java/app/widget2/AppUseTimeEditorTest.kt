package app.widget2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import app.widget.receiverOf
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.boundsOf
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.tap
import com.garrerex.host.textsOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The usage widget's editor (AppUseTimeEditor), as the widget's edit action opens it: with usage access, a colour picked in its two-tone page is applied to the placed widget; without, it asks for the access. */
@RunWith(AppTestRunner::class)
class AppUseTimeEditorTest {
    private val widgets = PlacedWidgets()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aColourPickedInTheEditorChangesTheAppliedWidget() {
        UsageTry.seed(context)
        widgets.place(receiverOf(AppUsageWidget.sizeMode), 1531, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(1531, "key1531", AppUsageWidget, AppUsageWidget.defaultData) }
        // The row appears only after processing, so it is polled before its data is kept for the
        // later comparison.
        awaitTrue(idleMillis = 100) { widgets.row(1531) != null }
        val before = widgets.row(1531)?.data
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://1531")))
        // Waits until both "Foreground" and "Apply" show, meaning the editor's colour page has
        // composed and its bounds can be measured.
        awaitTrue(idleMillis = 100) { "Foreground" in textsOf(activity) && "Apply" in textsOf(activity) }

        // the middle of the colour grid, between the tabs and the before/after row
        val root = activity.window.decorView
        // Taps at the horizontal centre, halfway between the bottom of Palette and the top of
        // Arrow. For example, a bottom at 400 px and a top at 800 px gives a tap at y 600.
        tap(root, root.width / 2f, (boundsOf(root, "Palette").bottom + boundsOf(root, "Arrow").top) / 2f)
        assertTrue(click(root, "Apply"))
        // Passes only once the row has data that differs from the snapshot, so a missing row or
        // unchanged data keeps it polling.
        awaitTrue(idleMillis = 100) { widgets.row(1531)?.data.let { it != null && it != before } }
    }

    @Test
    fun withoutUsageAccessTheEditorAsksForIt() {
        UsageTry.seed(context, granted = false)
        widgets.place(receiverOf(AppUsageWidget.sizeMode), 1532, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(1532, "key1532", AppUsageWidget, AppUsageWidget.defaultData) }
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://1532")))
        val title = context.getString(com.garrerex.R.string.usage_access_title)
        awaitTrue(idleMillis = 100) { title in textsOf(activity) }
        assertFalse("Foreground" in textsOf(activity))
    }
}
