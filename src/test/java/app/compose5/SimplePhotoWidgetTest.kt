package app.compose5

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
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
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File
import java.time.Duration

/** The placed Simple Photo widget shows the cropped photo file its list holds. */
@RunWith(AppTestRunner::class)
class SimplePhotoWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheStoredPhoto() {
        val file = File(widgets.context.filesDir, "crop.png")
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = SimplePhotoList(listOf(SimplePhotoItem(null, FileWithUri(file.absolutePath, file.toURI().toString()))))
        assertEquals(Color.RED, drawnPixel(61, data))
    }

    /** The centre pixel of the image that widget [id] shows for [data]. */
    private fun drawnPixel(id: Int, data: SimplePhotoList): Int {
        assertEquals(SimplePhotoWidget, RendererRegistry.getRenderer("5f3c9a1e"))
        widgets.place(AppWidget2x2::class.java, id, DpSize(110.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", SimplePhotoWidget, data) }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val image = widgets.shadow.getViewFor(id)?.let { PlacedWidgets.views(it, ImageView::class.java) }
                ?.mapNotNull { it.drawable as? BitmapDrawable }?.firstOrNull()
            if (image != null) return image.bitmap.getPixel(image.bitmap.width / 2, image.bitmap.height / 2)
            Thread.sleep(20)
        }
        error("widget $id shows no photo")
    }
}
