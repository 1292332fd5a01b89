package app.ui5

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The loading skeleton, composed as its recompose lambda (RendererAdapter kind 0) draws it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadingLayoutTest {

    @After
    fun close() = closeContent()

    @Test
    fun theLoadingFrameDrawsItsSlotsWhereTheirSpecsPlaceThem() {
        val frame = RendererAdapter(1f, Modifier, 0)
        val activity = showContent { frame(currentComposer, 0) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // the frame fills the width and is half as high, below the status bar's inset at the top
        val content = activity.findViewById<android.view.View>(android.R.id.content)!!
        val location = IntArray(2).also { content.getLocationInWindow(it) }
        val width = content.width
        val image = LoadingSlot.IMAGE.spec
        val x = (Float.fromBits((image.center ushr 32).toInt()) * width).toInt()
        val y = location[1] + (Float.fromBits(image.center.toInt()) * width / 2).toInt()
        assertEquals(0xFFD0D0D0.toInt(), bitmap.getPixel(x, y))
        // between the picture and the title there is no slot
        assertEquals(false, bitmap.getPixel((0.4f * width).toInt(), y) == 0xFFD0D0D0.toInt())
    }
}
