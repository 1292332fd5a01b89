/*
 * Writes a 100x100 solid red image as the crop and runs prepareData on a one-item list that
 * carries the PhotoShape id. It then decodes the item's masked file and checks one pixel outside
 * the circle and one inside it.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import photo.model.FileWithUri
import photo.model.PhotoShape
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File

/** A picked photo readied for a square Simple Photo widget in the circle shape: its stored shaped copy is the crop cut round. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoShapeTest {
    @Test
    fun theCircleLeavesTheCornersTransparent() {
        val context = RuntimeEnvironment.getApplication()
        val crop = File(context.cacheDir, "crop.webp").apply {
            outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val item = SimplePhotoItem(null, FileWithUri(crop.path, Uri.fromFile(crop).toString()))
        // prepareData is a suspending call, so runBlocking waits for the shaped copy to be written
        // before the file is decoded.
        val list = runBlocking { prepareData(context, "shape-test", SimplePhotoList(data = listOf(item), maskShape = PhotoShape("66c22dbe"))) }
        val shaped = BitmapFactory.decodeFile(list.data.first().masked!!.file)
        // The corner (0,0) lies outside the circle inscribed in the 100x100 square, so it must be
        // fully transparent.
        assertEquals(0, Color.alpha(shaped.getPixel(0, 0)))
        // The centre (50,50) is inside the circle and must keep the crop's exact opaque red.
        assertEquals(Color.RED, shaped.getPixel(50, 50))
    }
}
