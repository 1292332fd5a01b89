/*
 * Composes CropNavHost with ImagePickerScreen under three composition locals: a result registry
 * that answers any launch at once with a wide JPEG, the Photo Clock renderer, and a widget uid.
 * Clicking the pick button goes through that registry to the crop screen, Done crops the image,
 * and the callback receives the stored crop's URI. The test then checks that the URI's path is
 * origin.jpg in the uid's photos folder and that the decoded crop is square.
 */
package app.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityOptionsCompat
import app.core3.WidgetCapturer
import app.editor3.PhotoClockSpec
import app.widget.LocalWidgetRenderer
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.shows
import crop.CropNavHost
import locals.LocalWidgetUid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The theme photo pick (ImagePickerScreen) as the app runs it: its button opens Android's picker,
 * which the host answers with a wide image; the crop screen opens at the pick's 1:1 ratio, Done
 * crops it, and the square crop, copied into the widget's folder, is handed on.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerScreenTest {
    @Test
    fun aPickedImageIsCroppedSquareAndHandedOn() {
        val context = RuntimeEnvironment.getApplication()
        val image = File(context.cacheDir, "pick-wide.jpg").apply {
            // The 300x150 image is twice as wide as it is tall, so a square crop must drop width.
            outputStream().use { Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(-0xff8000) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        // the host's photo picker: it answers at once with the image
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                // Calling dispatchResult inside onLaunch delivers the result to the launching
                // callback straight away, without starting any activity.
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
                }
            }
        }
        // Set by ImagePickerScreen's callback, and null until the crop is handed on.
        var picked: Uri? = null
        val activity = showContent {
            CompositionLocalProvider(
                LocalActivityResultRegistryOwner provides picker,
                LocalWidgetRenderer provides PhotoClockSpec,
                LocalWidgetUid provides "pick312",
            ) {
                CropNavHost { ImagePickerScreen { picked = it } }
            }
        }
        val window = activity.window.decorView
        check(click(window, "Pick a photo"))
        awaitTrue(idleMillis = 50) { shows(window, "Done") }
        // Extra looper time lets the crop screen size its frame before Done is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        check(click(window, "Done"))
        awaitTrue(idleMillis = 50) { picked != null }
        // The content is closed once the callback has fired and before the file is read.
        closeContent()
        assertEquals(File(WidgetCapturer.getWidgetFile(context, "pick312", "photos"), "origin.jpg").path, picked!!.path)
        val crop = BitmapFactory.decodeFile(picked!!.path)
        // Equal sides confirm the 1:1 crop of a 2:1 source.
        assertEquals(crop.width, crop.height)
    }
}
