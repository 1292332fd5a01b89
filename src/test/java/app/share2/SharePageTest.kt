/*
 * Places a 2x2 widget with stored data and opens the app on its "widget.cap" uri. It waits until
 * Share and Save are shown, clicks Share, and waits for a started activity. The send intent inside
 * it must carry a FileProvider content uri whose file has bytes. So the share screen must have
 * drawn the placed widget's card before handing it out.
 */
package app.share2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A placed widget's share screen ("widget.cap"), as the main screen's root shows it: its card, and Share hands the card to other apps. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharePageTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun shareSendsThePlacedWidgetsCard() {
        val size = DpSize(110.dp, 110.dp)
        widgets.place(AppWidget2x2::class.java, 2101, size)
        // The data is stored at the size the widget was placed with, under the same id 2101 that
        // the intent names.
        widgets.store(2101, "shared", size)
        val intent = Intent("widget.cap", Uri.parse("widget://2101"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 100) { textsOf(activity).containsAll(listOf("Share", "Save")) }
        assertTrue(click(activity.window.decorView, "Share"))
        // Sharing can finish after the click returns, hence the wait. peek leaves the intent
        // queued, so nextStartedActivity can take it below.
        awaitTrue(idleMillis = 100) { shadowOf(activity).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.garrerex.fileprovider", uri.authority)
        // A non-empty read shows the card file was written before the intent was sent.
        assertTrue(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }
}
