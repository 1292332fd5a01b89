package app.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.compose5.SimplePhotoWidget
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget12.PlacedWidgets
import app.widget7.WidgetData
import data.LauncherWidgetRepository
import bc.PhotoPickerViewModel
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.shows
import com.garrerex.host.showApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import photo.model.SimplePhotoList
import java.io.File
import java.time.Duration

/**
 * The Simple Photo widget's editor, as the widget's edit action shows it: its pick, which the host
 * answers with an image made for it, opens the crop screen over the editor; Done crops it at the
 * list's ratio, the crop becomes the list's photo, and Apply stores it for the placed widget.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun thePickIsCroppedAndApplied() {
        val size = DpSize(110.dp, 110.dp)
        widgets.place(AppWidget2x2::class.java, 64, size)
        runBlocking {
            LauncherWidgetRepository.update(LauncherWidget(64, SimplePhotoWidget.configId, SimplePhotoWidget.encodeData(SimplePhotoList(ratioX = 2f, ratioY = 1f)),
                1, 1, "key64", WidgetSize.from(size, widgets.context), DefaultConfig.defaultLocation, DefaultConfig.defaultLocation, 0))
        }
        val intent = Intent("widget.edit", Uri.parse("widget://64"))
        val activity = showApp(intent)
        awaitTrue(idleMillis = 50) { shows(activity.window.decorView, "Apply") }
        // the editor's pick button: the photo picker opens, and the host answers it
        ViewModelProvider(activity)[PhotoPickerViewModel::class.java].pickPhotos()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(activity))))
        awaitTrue(idleMillis = 50) { shows(activity.window.decorView, "Done") }
        // under Robolectric the window draws no more once the editor's loading dialog has closed: it is drawn here, as a
        // device draws it, and the crop screen sizes its frame on the frame after
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(click(activity.window.decorView, "Done"))
        awaitTrue(idleMillis = 50) { !shows(activity.window.decorView, "Done") }
        assertTrue(click(activity.window.decorView, "Apply"))
        awaitTrue(idleMillis = 50) { widgets.row(64)?.data?.contains("resized") == true }
        @Suppress("UNCHECKED_CAST")
        val list = (SimplePhotoWidget.converter as (String, Long) -> WidgetData)(widgets.row(64)!!.data!!, 0L) as SimplePhotoList
        val crop = BitmapFactory.decodeFile(list.data.first().cropped!!.file)
        // the frame's 2:1 from the middle of the square image: red on the left, blue on the right
        assertEquals(2 * crop.height, crop.width)
        assertEquals("red", colour(crop.getPixel(crop.width / 4, crop.height / 2)))
        assertEquals("blue", colour(crop.getPixel(crop.width * 3 / 4, crop.height / 2)))
    }

    /** The crop is a lossy WebP: a pixel's strongest channel. */
    private fun colour(pixel: Int) = if (Color.red(pixel) > Color.blue(pixel)) "red" else "blue"

    /** A 200x200 image made for the pick: the left half red, the right half blue. */
    private fun image(activity: ComponentActivity): File {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            Canvas(this).drawRect(100f, 0f, 200f, 200f, Paint().apply { color = Color.BLUE })
        }
        return File(activity.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
