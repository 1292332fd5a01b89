package app.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.garrerex.host.AppTestRunner
import cropbounds.CropBounds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** BitmapCropper writes the part of the image in the frame, at the frame's ratio, turned as asked. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapCropperTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** 400x200: the left half red, the right half blue. */
    private val image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.RED)
        Canvas(this).drawRect(200f, 0f, 400f, 200f, Paint().apply { color = Color.BLUE })
    }

    private fun crop(ratioX: Float, ratioY: Float, degrees: Float): Bitmap {
        val out = File(context.cacheDir, "crop.png")
        val frame = CropSize(100f * ratioX, 100f * ratioY)
        val size = CropSize(image.width.toFloat(), image.height.toFloat())
        val transform = CropTransform(CropBounds.fitScale(size, frame, degrees), degrees, CropOffset.ZERO)
        val request = CropImageRequest(Uri.fromFile(out), Uri.fromFile(out), ratioX, ratioY)
        val result = runBlocking { BitmapCropper.cropImage(context, request, image, null, transform, frame) }
        assertEquals(Success(Uri.fromFile(out)), result)
        return out.inputStream().use(BitmapFactory::decodeStream)
    }

    @Test
    fun cropsToTheRatio() {
        val square = crop(1f, 1f, 0f)
        assertEquals(1024 to 1024, square.width to square.height)
        assertEquals("red", colour(square.getPixel(256, 512)))
        assertEquals("blue", colour(square.getPixel(768, 512)))
        val wide = crop(2f, 1f, 0f)
        assertEquals(1024 to 512, wide.width to wide.height)
    }

    @Test
    fun turnsTheImage() {
        // A quarter turn clockwise brings the red half to the top
        val turned = crop(1f, 1f, 90f)
        assertEquals("red", colour(turned.getPixel(512, 256)))
        assertEquals("blue", colour(turned.getPixel(512, 768)))
    }

    /** The output is lossy WebP (the default format), so a colour is told by its strongest channel. */
    private fun colour(pixel: Int) = if (Color.red(pixel) > Color.blue(pixel)) "red" else "blue"
}
