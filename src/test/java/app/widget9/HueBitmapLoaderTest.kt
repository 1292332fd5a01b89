/*
 * Checks the hue bar's bitmap loader in native graphics mode. A zero-height size leaves the shared
 * state null. A 360×3 size puts an ImageBitmap of that size there, in which each sampled column
 * holds one colour from top to bottom and has a CAM hue within two degrees of its column index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget9

import android.graphics.Bitmap
import androidx.compose.material3.internal.colorUtil.Cam
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntSize
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The hue bar's bitmap: nothing before the bar is sized, then one HCT hue per column across 360 degrees. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HueBitmapLoaderTest {
    @Test
    fun eachColumnTakesItsShareOfTheHueCircle() = runBlocking {
        val bitmapState = mutableStateOf<Any?>(null)
        loadWhenSized(mutableStateOf(IntSize(360, 0)), 40.0, 60.0, bitmapState)
        assertNull(bitmapState.value)

        loadWhenSized(mutableStateOf(IntSize(360, 3)), 40.0, 60.0, bitmapState)
        val bitmap: Bitmap = (bitmapState.value as ImageBitmap).asAndroidBitmap()
        assertEquals(360, bitmap.width)
        assertEquals(3, bitmap.height)
        for (column in listOf(30, 150, 270)) {
            assertEquals(bitmap.getPixel(column, 0), bitmap.getPixel(column, 2))
            // With a width of 360, each column spans one degree, so column 150 should read hue
            // 150; the 2.0 delta absorbs round-off in the colour conversion.
            assertEquals(column.toDouble(), Cam.fromInt(bitmap.getPixel(column, 1)).hue.toDouble(), 2.0)
        }
    }
}
