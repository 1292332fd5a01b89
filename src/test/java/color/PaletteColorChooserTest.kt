/*
 * Paints a 100×100 art in one colour, overpaints its right half with another, and asks
 * PaletteColorChooser for a background colour and a text colour. The background must be dark, with
 * luminance under 0.1. The text must be light (luminance over 0.5), fully opaque, and have an HSL
 * hue between 40 and 70.
 */
package color

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.ColorUtils
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The player previews' colours: the background from the art's left part, a readable text colour from its right part. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaletteColorChooserTest {
    @Test
    fun darkArtGetsALightTextColourOfAnotherHue() {
        val art = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        Canvas(art).apply {
            drawColor(0xFF1A237E.toInt())
            drawRect(50f, 0f, 100f, 100f, Paint().apply { color = 0xFFFFEB3B.toInt() })
        }
        val (background, text) = PaletteColorChooser().chooseBestColor(art, 0.5f, 0f, 0.4f, 1f)
        val hsl = FloatArray(3).also { ColorUtils.colorToHSL(text, it) }
        assertTrue("background ${Integer.toHexString(background)}", ColorUtils.calculateLuminance(background) < 0.1)
        assertTrue("text ${Integer.toHexString(text)}", ColorUtils.calculateLuminance(text) > 0.5 && hsl[0] in 40f..70f)
        assertTrue(Color.alpha(text) == 255)
    }
}
