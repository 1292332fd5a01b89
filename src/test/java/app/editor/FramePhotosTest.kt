/*
 * Builds a 300x200 frame image with a transparent rectangle and writes it into the disk cache of
 * the ImageLoader that Koin registers under the photo_frame qualifier. It then runs ItemSyncTask
 * on a one-photo list whose PhotoFrame names that same cache key, frame72. The task hands back its
 * finished list through the callback passed as its first argument. The test keeps that list in a
 * local var and then checks the frame's slot, its size and its stored copy, plus the photo's
 * masked copy.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.thumbnail.IntSize
import app.thumbnail.PhotoFrame
import app.thumbnail.RectSlot
import coil3.ImageLoader
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.ByteArrayOutputStream
import java.io.File

/** A photo list given a frame from the frame server's loader takes the frame's clear slot, and each photo gets its copy for it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FramePhotosTest {
    @Test
    fun theListTakesTheFramesSlot() {
        val frameImage = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.GREEN)
            // The CLEAR xfermode punches a fully transparent hole from (40,30) to (200,170) in the
            // green image, and those four edges are the RectSlot the test expects back.
            Canvas(this).drawRect(40f, 30f, 200f, 170f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) })
        }
        // diskCache is nullable on Coil's ImageLoader, so the !! fails the test at once if the
        // photo_frame loader has no disk cache.
        val cache = GlobalContext.get().get<ImageLoader>(named("photo_frame")).diskCache!!
        cache.openEditor("frame72")!!.apply {
            // The frame goes in as lossless PNG bytes written to the editor's data path, so the
            // transparent pixels survive the round trip through the cache.
            cache.fileSystem.write(data) { write(ByteArrayOutputStream().also { frameImage.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()) }
            // commit publishes the entry, and until then the written data is not visible to
            // readers of the cache.
            commit()
        }
        val context = RuntimeEnvironment.getApplication()
        val crop = File(context.cacheDir, "frame-crop.png").apply {
            // An 80x70 solid red PNG serves as the single item's crop file.
            outputStream().use { Bitmap.createBitmap(80, 70, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val list = SimplePhotoList(listOf(SimplePhotoItem(null, FileWithUri(crop.path, Uri.fromFile(crop).toString()))), frame = PhotoFrame("frame72", "frame72", false))
        var result: SimplePhotoList? = null
        // ItemSyncTask is called as a suspending function inside runBlocking, so the callback has
        // run by the time the next line reads result.
        runBlocking { ItemSyncTask({ result = it }, context, "key72", list, mutableStateOf(false)) }
        val frame = result!!.frame
        // The slot is the transparent rectangle's left, top, right and bottom, in frame pixels.
        assertEquals(RectSlot(40, 30, 200, 170), frame.rectSlot)
        assertEquals(IntSize(300, 200), frame.frameSize)
        assertTrue(File(frame.frameOrigin!!.file).exists())
        // single() also asserts that the list still holds exactly one item.
        assertTrue(File(result!!.data.single().masked!!.file).exists())
    }
}
