/*
 * Wraps native image filters from the "widgeet" library and turns the int arrays they return into
 * ARGB_8888 bitmaps. The external functions hand back raw pixels. applyElegantLight assumes the
 * array has the source bitmap's size. applyLedDisplay reads a width/height header, checks it, and
 * builds a bitmap of those dimensions, returning the unchanged source when the result is
 * malformed.
 */
package com.garrerex.player

import android.graphics.Bitmap
import logging.LogConfig

// Native bitmap processing.
object PlayerImage {
    /**
     * The library is loaded once, when the object is first touched, before any external function
     * can run.
     */
    init {
        System.loadLibrary("widgeet")
    }

    external fun elegantLight(bitmap: Bitmap, targetLightness: Float): IntArray

    external fun elegantIpod(bitmap: Bitmap, targetLightness: Float): IntArray

    external fun noise(width: Int, height: Int, mean: Double, sigma: Double): IntArray

    external fun ledDisplay(src: Bitmap, scale: Int): IntArray

    /**
     * setPixels with stride src.width reads width*height entries from out, so the native array
     * must hold at least that many or setPixels throws.
     */
    fun applyElegantLight(src: Bitmap): Bitmap {
        val lightness = 0.88f

        // Filter pixels in native code, then rebuild a bitmap on the Kotlin side.
        val out = elegantLight(src, lightness)

        val result = Bitmap.createBitmap(
            src.width,
            src.height,
            Bitmap.Config.ARGB_8888,
        )
        result.setPixels(out, 0, src.width, 0, 0, src.width, src.height)
        return result
    }

    fun applyLedDisplay(src: Bitmap, ledCount: Int): Bitmap {
        // The native result starts with width and height, followed by the LED pixels.
        val out = ledDisplay(src, ledCount)
        
        if (out.size < 2) {
            if (LogConfig.trees.isNotEmpty()) {
                LogConfig.log("Invalid LED display result array")
            }
            return src
        }
        
        val width = out[0]
        val height = out[1]
        
        // For a 4x3 result the array needs at least 2 + 12 = 14 entries; a shorter array or a
        // non-positive size makes the function return src as is.
        if (width <= 0 || height <= 0 || out.size < 2 + width * height) {
            if (LogConfig.trees.isNotEmpty()) {
                LogConfig.log("Invalid LED display dimensions: ${width}x${height}")
            }
            return src
        }

        val result = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888,
        )
        
        // Skip width/height to read the LED cells.
        val ledPixels = out.copyOfRange(2, out.size)
        
        // Cells are read row by row, width entries per row, starting from the first int after the
        // header.
        result.setPixels(ledPixels, 0, width, 0, 0, width, height)
        return result
    }
}
