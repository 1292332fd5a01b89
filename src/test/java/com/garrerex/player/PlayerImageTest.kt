/*
 * Runs PlayerImage's filters on tiny bitmaps with native graphics, so real pixel operations
 * produce the output. The tests check that the light filter keeps the hue, that the iPod tint
 * halves saturation, that the LED filter averages blocks, and that noise is opaque grey.
 */
package com.garrerex.player

import android.graphics.Bitmap
import android.graphics.Color
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The native filters of libwidgeet, through PlayerImage. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerImageTest {
    /**
     * Returns ColorUtils' hue in degrees, then saturation and lightness in 0..1.
     */
    private fun hsl(color: Int) = FloatArray(3).also { androidx.core.graphics.ColorUtils.colorToHSL(color, it) }

    @Test
    fun elegantLightKeepsTheHueAtTheTargetLightness() {
        val src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        src.setPixel(0, 0, Color.rgb(200, 30, 30))
        src.setPixel(1, 0, Color.rgb(20, 40, 160))
        val out = PlayerImage.applyElegantLight(src)
        for (x in 0..1) {
            val before = hsl(src.getPixel(x, 0))
            val after = hsl(out.getPixel(x, 0))
            // Hue may move at most 2 degrees.
            assertEquals(before[0], after[0], 2f)
            assertEquals(0.88f, after[2], 0.01f)
        }
        // the iPod shell's tint keeps half the colour
        val ipod = PlayerImage.elegantIpod(src, 0.9f)
        // Compares the saturation of the red pixel with that of the tint's first colour.
        assertEquals(hsl(src.getPixel(0, 0))[1] / 2, hsl(ipod[0])[1], 0.05f)
    }

    @Test
    fun ledDisplayMakesOneCellPerBlockOfItsAverageColour() {
        val src = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        src.eraseColor(Color.rgb(0, 0, 200))
        src.setPixel(0, 0, Color.rgb(100, 0, 0))
        val out = PlayerImage.applyLedDisplay(src, 2)
        // A 4x2 image with 2-pixel cells gives a 2x1 grid.
        assertEquals(2, out.width)
        assertEquals(1, out.height)
        // The first 2x2 block holds (100,0,0) and three (0,0,200): red 100/4 = 25, blue 600/4 =
        // 150.
        assertEquals(Color.rgb(25, 0, 150), out.getPixel(0, 0))
        assertEquals(Color.rgb(0, 0, 200), out.getPixel(1, 0))
        // a cell larger than the image makes no grid: the input comes back
        assertEquals(src, PlayerImage.applyLedDisplay(src, 3))
    }

    @Test
    fun noiseIsOpaqueGreyAroundTheMean() {
        val pixels = PlayerImage.noise(64, 64, 0.0, 1.0)
        assertEquals(64 * 64, pixels.size)
        // Equal red and blue channels, together with full alpha, mean an opaque grey.
        pixels.forEach { assertEquals(0xFF, Color.alpha(it)); assertEquals(Color.red(it), Color.blue(it)) }
        // Uniform channel values over 0..255 average 127.5, checked within 6.
        assertEquals(127.5, pixels.map { Color.red(it) }.average(), 6.0)
    }
}
