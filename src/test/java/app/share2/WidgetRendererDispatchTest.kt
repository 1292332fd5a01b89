/*
 * Calls widgetRendererDispatch with a named package and checks that it starts a plain ACTION_SEND
 * to that package, not a chooser, with the card attached as a stream.
 */
package app.share2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A tap on a share target's icon (WidgetGridItem) sends the card straight to that app. */
@RunWith(AppTestRunner::class)
class WidgetRendererDispatchTest {

    @Test
    fun sharesTheCardToTheTappedApp() {
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // The last argument picks the receiving app, and the started intent's package must equal
        // it.
        runBlocking { widgetRendererDispatch(context, card, setOf("Clock"), "com.instagram.android") }

        val send = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.instagram.android", send.`package`)
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
