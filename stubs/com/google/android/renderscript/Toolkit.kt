// Stand-in for the RenderScript Intrinsics Replacement Toolkit (no served package holds it): its blur only, in plain Kotlin.
package com.google.android.renderscript

import android.graphics.Bitmap

/**
 * The blur of the RenderScript Intrinsics Replacement Toolkit, which no served package holds (its
 * native library is vendored in the original), in plain Kotlin: a box blur of [radius] pixels (1 to
 * 25, as the toolkit accepts) along the rows, then the columns, on an ARGB_8888 bitmap.
 */
object Toolkit {
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) { "blur needs an ARGB_8888 bitmap" }
        require(radius in 1..25) { "blur radius out of 1..25: $radius" }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val pixels = IntArray(w * h)
        inputBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val rows = boxPass(pixels, w, h, radius, 1, w)
        val out = boxPass(rows, h, w, radius, w, 1)
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each line of [len] pixels ([step] apart, lines [lineStep] apart) over ±radius. */
    private fun boxPass(src: IntArray, len: Int, lines: Int, radius: Int, step: Int, lineStep: Int): IntArray {
        val dst = IntArray(src.size)
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val p = src[base + k * step]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return dst
    }
}
