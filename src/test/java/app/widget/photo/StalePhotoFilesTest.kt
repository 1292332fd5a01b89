/*
 * Writes two files under the photos directory of widget key key81 and stores a row for widget 81
 * whose SimplePhotoWidget data names only one of them. It then runs WidgetCleanupCoroutine once.
 * The named file must survive and the other must be gone, so the cleanup has to read each row's
 * data and keep only the files it refers to.
 */
package app.widget.photo

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose5.SimplePhotoWidget
import app.core3.WidgetCapturer
import app.core3.WidgetCleanupCoroutine
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget12.PlacedWidgets
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import data.LauncherWidgetRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File

/** The widget cleanup deletes the files in a photo widget's directory that none of its photos names. */
@RunWith(AppTestRunner::class)
class StalePhotoFilesTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun staleFilesAreDeleted() {
        val context = widgets.context
        val dir = WidgetCapturer.getWidgetDir(context, "key81")
        // mkdirs creates the photos directory first, and the second file reuses it.
        val kept = File(dir, "photos/kept.webp").apply { parentFile!!.mkdirs(); writeText("kept") }
        val stale = File(dir, "photos/old.webp").apply { writeText("old") }
        // Only kept is named, as the item's second file, and the first is null.
        val list = SimplePhotoList(listOf(SimplePhotoItem(null, FileWithUri(kept.path, "file://${kept.path}"))))
        widgets.place(AppWidget2x2::class.java, 81, DpSize(110.dp, 110.dp))
        runBlocking {
            LauncherWidgetRepository.update(
                LauncherWidget(81, SimplePhotoWidget.configId, SimplePhotoWidget.encodeData(list), 1, 1, "key81",
                    WidgetSize.from(DpSize(110.dp, 110.dp), context), DefaultConfig.defaultLocation, DefaultConfig.defaultLocation, 0),
            )
            // The cleanup runs once and completes inside runBlocking, before the existence checks.
            WidgetCleanupCoroutine()()
        }
        // Both flags are compared in one list, so a failure shows the state of each file.
        assertEquals(listOf(true, false), listOf(kept.exists(), stale.exists()))
    }
}
