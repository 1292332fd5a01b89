package app.compose5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import bc.PhotoTry
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import photo.model.PhotoShape
import photo.model.SimplePhotoList
import java.io.File
import java.time.Duration

/** The placed Simple Photo widget shows the photo picked for it, cropped on the crop screen to the list's ratio. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimplePhotoWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    /** A 400x200 image made for the pick: the left half red, the right half blue. */
    private fun image(): File {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            Canvas(this).drawRect(200f, 0f, 400f, 200f, Paint().apply { color = Color.BLUE })
        }
        return File(widgets.context.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun showsThePickedPhotoCropped() {
        val list = PhotoTry.pick(widgets.context, SimplePhotoList(ratioX = 1f, ratioY = 1f), image())
        val shown = drawn(61, list)
        // the square from the middle of the wide image: red on the left, blue on the right
        assertEquals(shown.width, shown.height)
        assertEquals("red", colour(shown.getPixel(shown.width / 4, shown.height / 2)))
        assertEquals("blue", colour(shown.getPixel(shown.width * 3 / 4, shown.height / 2)))
    }

    @Test
    fun theCropScreenTurnsThePick() {
        val list = PhotoTry.pick(widgets.context, SimplePhotoList(ratioX = 1f, ratioY = 1f), image(), listOf("Rotate right 90°"))
        val shown = drawn(63, list)
        // turned a quarter clockwise: the red left half on top, the blue right half below
        assertEquals("red", colour(shown.getPixel(shown.width / 2, shown.height / 4)))
        assertEquals("blue", colour(shown.getPixel(shown.width / 2, shown.height * 3 / 4)))
    }

    @Test
    fun resetUndoesTheTurn() {
        val list = PhotoTry.pick(widgets.context, SimplePhotoList(ratioX = 1f, ratioY = 1f), image(), listOf("Rotate right 90°", "Reset"))
        val shown = drawn(65, list)
        // back to the square from the middle: red on the left, blue on the right
        assertEquals("red", colour(shown.getPixel(shown.width / 4, shown.height / 2)))
        assertEquals("blue", colour(shown.getPixel(shown.width * 3 / 4, shown.height / 2)))
    }

    @Test
    fun aDragMovesTheFrameOverTheImage() {
        val list = PhotoTry.pick(widgets.context, SimplePhotoList(ratioX = 1f, ratioY = 1f), image(), onCropScreen = { activity ->
            // the image dragged far right: the frame stops at its left edge, over the red half
            val window = activity.window.decorView
            drag(window, window.width / 2f, window.height / 2f, window.width.toFloat())
        })
        val shown = drawn(66, list)
        assertEquals("red", colour(shown.getPixel(shown.width / 4, shown.height / 2)))
        assertEquals("red", colour(shown.getPixel(shown.width * 3 / 4, shown.height / 2)))
    }

    /** One finger put down at ([x], [y]) and moved [dx] pixels right in ten steps, then lifted. */
    private fun drag(view: View, x: Float, y: Float, dx: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * step, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x + dx, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun aCancelledPickLeavesThePhoto() {
        val list = PhotoTry.pick(widgets.context, SimplePhotoList(ratioX = 2f, ratioY = 1f, maskShape = PhotoShape("66c22dbe")), image())
        assertSame(list, PhotoTry.pick(widgets.context, list, null))
        // a frame that is not square gets its photo in a shape with rounded corners
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(list.data.single().masked!!.file).getPixel(0, 0)))
        val shown = drawn(62, list)
        assertEquals(2 * shown.height, shown.width)
    }

    /** The photo that widget [id] shows for [data], drawn through the registry. */
    private fun drawn(id: Int, data: SimplePhotoList): Bitmap {
        assertEquals(SimplePhotoWidget, RendererRegistry.getRenderer("5f3c9a1e"))
        widgets.place(AppWidget2x2::class.java, id, DpSize(110.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", SimplePhotoWidget, data) }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val image = widgets.shadow.getViewFor(id)?.let { PlacedWidgets.views(it, ImageView::class.java) }
                ?.mapNotNull { it.drawable as? BitmapDrawable }?.firstOrNull()
            if (image != null) return image.bitmap
            Thread.sleep(20)
        }
        error("widget $id shows no photo")
    }

    /** The crop is lossy WebP, so a colour is told by its strongest channel. */
    private fun colour(pixel: Int) = if (Color.red(pixel) > Color.blue(pixel)) "red" else "blue"
}
