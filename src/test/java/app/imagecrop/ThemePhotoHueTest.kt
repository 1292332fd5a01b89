/*
 * Writes a 60x60 JPEG of a muted blue, stores it through CopyImageToFile for uid theme73, and then
 * loads a dominant hue with a ClockBg shape drawable. The hue loader is given only the uid and the
 * shape, not the crop's URI. The copy therefore runs first, so that something is stored under that
 * uid.
 */
package app.imagecrop

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.core3.WidgetCapturer
import app.crop.Success
import clock.material3.bean.ClockBg
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The theme photo's crop is kept as the theme's origin.jpg, and its muted hue is what the palette takes (a blue photo, a blue hue). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemePhotoHueTest {
    @Test
    fun aMutedBluePhotoGivesABlueHue() {
        val context = RuntimeEnvironment.getApplication()
        val crop = File(context.cacheDir, "theme-crop.jpg").apply {
            // HSV hue 220, saturation 0.45 and value 0.6 give a desaturated, medium-dark blue.
            val mutedBlue = Color.HSVToColor(floatArrayOf(220f, 0.45f, 0.6f))
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(mutedBlue) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        val viewModel = PhotoViewModel()
        // CopyImageToFile is built first and then invoked as a suspending call, and it returns the
        // stored file's URI, or null.
        val stored = runBlocking { CopyImageToFile(viewModel, context, "theme73", Success(Uri.fromFile(crop))).invoke() }
        assertEquals(File(WidgetCapturer.getWidgetFile(context, "theme73", "photos"), "origin.jpg").path, stored!!.path)
        // ENTRIES maps the id to a pair whose first element is a drawable resource, and getValue
        // throws if the id is missing.
        val shape = context.getDrawable(ClockBg.ENTRIES.value.getValue("e89eee6d").first)!!
        val hue = runBlocking { DominantColorLoader(context, "theme73", shape).invoke() }
        // The message shows the computed hue whenever the range check fails.
        assertTrue("hue $hue", hue in 230.0..290.0)
        // A mask.webp must exist beside the stored origin.jpg once both calls have run.
        assertTrue(File(stored.path!!).resolveSibling("mask.webp").exists())
    }
}
