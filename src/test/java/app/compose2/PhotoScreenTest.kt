package app.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.ViewModelProvider
import app.compose5.SimplePhotoWidget
import frameserver.FrameServer
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photo.model.PhotoShape
import ui.state.PhotoScreenRootViewModel
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import java.io.File
import java.time.Duration

/**
 * The home's photo tab page, the recovered PhotoScreen (as WidgetTabs hosts it): once the Simple
 * Photo widget's shape files are made, its grid of the Simple Photo widget in each shape, each drawn
 * as a launcher shows it. (Hosted alone: a click through the home passes the Device info page.)
 */
@RunWith(AppTestRunner::class)
class PhotoScreenTest {
    @After
    fun close() = closeContent()

    @Test
    fun thePhotoTabShowsTheSimplePhotoWidgetInItsShapes() {
        val context = RuntimeEnvironment.getApplication()
        val activity = showContent { PhotoScreen(PaddingValues()) }
        val model = ViewModelProvider(activity)[WallpaperViewModel::class.java]
        awaitTrue(idleMillis = 100) { model.isReady.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a card a shape, each holding the widget's views (the Compose holders of its AndroidViews)
        val cards = holder(activity.window.decorView)?.childCount ?: 0
        assertTrue("cards: $cards", cards >= 2)
        // the grid keeps its place in the view model, and the shape files are there for the next start
        assertTrue(model.gridState != null)
        assertTrue(File(context.filesDir, "renderer/${SimplePhotoWidget.rendererDirName}").list()!!.any { it.endsWith("_01.webp") })
    }

    /**
     * The frames come from the frames API (here the stand-in of stubs/frameserver at frames.example,
     * serving the frame images of frames.dir): the tab lists the photo-frame widget in each of them
     * after the shapes, as many cards more (a window tall enough to hold them all).
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun thePhotoTabListsTheFramesOfTheFramesServer() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "frames").apply { mkdirs() }
        for ((name, size) in listOf("oak" to (300 to 400), "rose" to (400 to 300), "silver" to (300 to 300))) {
            ImageIO.write(BufferedImage(size.first, size.second, BufferedImage.TYPE_INT_ARGB), "png", File(folder, "$name.png"))
        }
        System.setProperty("frames.dir", folder.path)
        FrameServer.start()
        val activity = showContent { PhotoScreen(PaddingValues()) }
        val frames = ViewModelProvider(activity)[PhotoScreenRootViewModel::class.java]
        awaitTrue(idleMillis = 100) { frames.preferences.value.isNotEmpty() }
        assertEquals(listOf("oak", "rose", "silver"), frames.preferences.value.map { it.id })
        assertEquals(300 to 400, frames.preferences.value[0].let { it.width to it.height })
        awaitTrue(idleMillis = 100) { (holder(activity.window.decorView)?.childCount ?: 0) >= PhotoShape.all().size + 3 }
    }

    private fun holder(view: View): ViewGroup? = when {
        view.javaClass.simpleName == "AndroidViewsHandler" -> view as ViewGroup
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { holder(view.getChildAt(it)) }
        else -> null
    }
}
