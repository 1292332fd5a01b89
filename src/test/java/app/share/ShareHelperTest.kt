/*
 * Calls ShareHelper.shareImage with an activity and a 64×64 bitmap and inspects what it leaves
 * behind. It expects a chooser wrapping a send intent whose stream is the share.webp file under
 * the FileProvider's cache path. That file must be readable by the receiving app and not empty,
 * and the clipboard text must begin with the tags as hashtags.
 */
package app.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A card shared to other apps: written to the cache and handed out through the FileProvider. */
@RunWith(AppTestRunner::class)
class ShareHelperTest {

    @Test
    fun sharesTheCardThroughTheFileProvider() {
        // The share screen calls it with its activity, as LocalContext gives it
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // With null as the last argument, what the code starts is the chooser checked below.
        runBlocking { ShareHelper.shareImage(context, card, setOf("Dark Mode", "Clock"), null) }

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.garrerex.fileprovider/cache/share.webp", uri.toString())
        // Without the read grant, the receiving app could not open the content uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Each tag becomes lower case with spaces turned into underscores, so "Dark Mode" gives
        // "#dark_mode" and "Clock" gives "#clock". They appear in the set's order and are followed
        // by a space.
        assertTrue(clip.getItemAt(0).text.startsWith("#dark_mode #clock "))
    }
}
