/*
 * Runs the share screen's steps in order on one main-thread coroutine. bitmapLoadTask draws a
 * clock-face capture into a card and fills its tags, ShareHelper.shareImage sends that card, and
 * saveImageToGalleryTask inserts it into MediaStore. The steps share the two mutable states, so
 * sharing has to come after loading has set them. Because the coroutine runs on Dispatchers.Main,
 * the test pumps the main looper until the job completes or 20 seconds pass. A second test shares
 * an untagged card and expects the text to start with the link.
 */
package app.share2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.clockface.ClockFaceStyle
import app.core3.CaptureData
import app.core3.SizeData
import app.share.ShareHelper
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A widget's share card: the widget drawn off-screen onto the 1024² card, shared through the
 * FileProvider with its kind's tags, and saved to the gallery.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCardTest {

    @Test
    fun sharesAndSavesTheWidgetsCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the clock face, as the share screen captures a placed widget (createShareItem's data)
        val capture = CaptureData("af98cb07", ClockFaceStyle.DEFAULT.defaultData, SizeData(200f, 200f), 1, "key1")
        val card = mutableStateOf<Bitmap?>(null)
        val tags = mutableStateOf<Set<String?>>(emptySet())
        // Nothing in the job advances until the loop below idles the main looper.
        val job = CoroutineScope(Dispatchers.Main).launch {
            bitmapLoadTask(activity, capture, card, tags)
            // The cast drops the nullable element type of the tags state; card.value is set by
            // this point because the load is awaited first.
            @Suppress("UNCHECKED_CAST")
            ShareHelper.shareImage(activity, card.value!!, tags.value as Set<String>, null)
            saveImageToGalleryTask(activity, card.value, "widget", "failed", "saved")
        }
        val end = System.currentTimeMillis() + 20_000
        // Each round runs due main-thread work, and the sleep gives other threads time between
        // rounds. After 20 s the loop stops and the assert reports the unfinished job.
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted)

        // The card is 1024×1024 although the capture is 200×200.
        assertEquals(1024, card.value!!.width)
        assertEquals(1024, card.value!!.height)
        // containsAll allows extra tags from the kind; only these two are required.
        assertTrue(tags.value.containsAll(listOf("widget", "widgeet")))
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.garrerex.fileprovider", uri.authority)
        assertTrue(activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())

        // single() fails unless the gallery save inserted exactly one row.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("widget_"))
    }

    /** A card with no tags (its kind unknown to the share screen) is still shared, with the link alone. */
    @Test
    fun aCardWithoutTagsIsShared() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { ShareHelper.shareImage(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), emptySet(), null) }
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertNotNull(send)
        // trim allows surrounding whitespace; with no tags, the first non-blank characters must be
        // the link.
        assertTrue(send!!.getStringExtra(Intent.EXTRA_TEXT)!!.trim().startsWith("http"))
    }
}
