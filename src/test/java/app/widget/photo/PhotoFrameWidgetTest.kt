/*
 * Builds a 200x200 green frame bitmap with a transparent square hole and lets FrameRegionDetector
 * find that hole. It then sends the frame and a solid red photo through
 * WidgetManager.processWidgetUpdate for a placed 2x2 widget. drawn polls Robolectric's widget view
 * until two image views hold drawables, then measures and lays the view out at 110 dp square and
 * draws it into a bitmap. Native graphics mode makes those pixels real: the centre must be red
 * from the photo, and a point a tenth of the way across must be green from the frame's border.
 */
package app.widget.photo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.photoframe.FrameRegionDetector
import app.thumbnail.IntSize
import app.thumbnail.PhotoFrame
import app.thumbnail.RectSlot
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File
import java.time.Duration

/** The placed photo-frame widget shows the photo in the slot found in the frame, under the frame. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoFrameWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    private fun png(name: String, bitmap: Bitmap): FileWithUri {
        // PNG is lossless, so the pixels read back later are exactly the colours drawn here.
        val file = File(widgets.context.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return FileWithUri(file.path, "file://${file.path}")
    }

    @Test
    fun showsThePhotoInTheSlot() {
        // a green frame of 200x200 px with a clear slot from 50 to 150
        val frameImage = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.GREEN)
            // CLEAR makes the rect's pixels fully transparent, leaving a green border 50 px wide
            // on every side.
            Canvas(this).drawRect(50f, 50f, 150f, 150f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) })
        }
        // its slot as FrameRegionDetector finds it
        val slot = FrameRegionDetector(frameImage).detect().slots.single().bounds
        // The detector's bounds, not the hand-drawn 50..150, become the frame's slot, so placement
        // follows what the detector reports.
        val frame = PhotoFrame("f1", "f1", false, RectSlot(slot.left, slot.top, slot.right, slot.bottom), IntSize(200, 200), png("frame.png", frameImage))
        val photo = png("photo.png", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // The same red file is passed as both of the item's files.
        val data = SimplePhotoList(listOf(SimplePhotoItem(photo, photo)), frame = frame)
        val shown = drawn(71, data)
        // At density 1 the side is 110 px, so this reads x 55, y 55, inside the slot scaled from
        // 50..150 of 200 to about 27..83.
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
        // At density 1 this reads x 11, which lies inside the border, about 0..27 px once the 200
        // px frame is scaled to 110.
        assertEquals(Color.GREEN, shown.getPixel(shown.width / 10, shown.height / 2))
    }

    /** Widget [id] drawn for [data] through the registry, once it shows its images. */
    private fun drawn(id: Int, data: SimplePhotoList): Bitmap {
        val definition = PhotoWidgetDefinition.defaultDefinition
        // The registry must map this id to the very same definition, so the update goes through
        // the registered kind.
        assertEquals(definition, RendererRegistry.getRenderer("ca2ebf69"))
        widgets.place(AppWidget2x2::class.java, id, DpSize(110.dp, 110.dp))
        // Runs the update to completion; the images still reach the widget's view only later,
        // through the main looper.
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", definition, data) }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = widgets.shadow.getViewFor(id)
            // At least two image views with drawables are needed: the photo and the frame drawn
            // over it.
            if (view != null && PlacedWidgets.views(view, ImageView::class.java).count { it.drawable != null } >= 2) {
                // The 110 dp side in pixels, for example 275 at density 2.5; the view is measured
                // exactly at that size and laid out, because draw does not lay out by itself.
                val side = (110 * widgets.context.resources.displayMetrics.density).toInt()
                view.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, side, side)
                return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            }
            // The short sleep lets work off the main thread progress between looper idles.
            Thread.sleep(20)
        }
        // Reached after 10 s when the photo and the frame never both load.
        error("widget $id shows no photo in a frame")
    }
}
