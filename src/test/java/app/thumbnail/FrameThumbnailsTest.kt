/*
 * Writes a 400×200 green PNG into the photo-frame image loader's disk cache under the key frame1,
 * then runs cacheFrameThumbnails for a PhotoFrame with that key and checks the files it returns.
 * The entry is written and committed before the call so the image is in the cache when the call
 * runs. The original copy keeps its 400 px width, the small copy is 256 px wide, and frameMedium
 * stays null because 400 px is not wider than 512.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.annotation.GraphicsMode

/**
 * A photo frame that the frame server's loader keeps is copied for the widget (FrameLoader) with
 * thumbnails 256 and 512 px wide, each only for a frame wider than that.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameThumbnailsTest {
    @Test
    fun aFrameGetsItsCopiesAndThumbnails() = runBlocking {
        val loader = GlobalContext.get().get<ImageLoader>(named("photo_frame"))
        val cache = loader.diskCache!!
        cache.openEditor("frame1")!!.apply {
            cache.fileSystem.write(data) {
                val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                val bytes = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                write(bytes)
            }
            commit()
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // getOrThrow turns a failed copy into a test error; value holds the frame with its file
        // references.
        val frame = cacheFrameThumbnails(context, "key71", PhotoFrame("frame1", "https://frames.example/frame1.png", false)).getOrThrow().value
        assertEquals(400, BitmapFactory.decodeFile(frame.frameOrigin!!.file).width)
        assertEquals(256, BitmapFactory.decodeFile(frame.frameSmall!!.file).width)
        assertNull(frame.frameMedium)
    }
}
