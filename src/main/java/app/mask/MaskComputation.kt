package app.mask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * [bitmap] cut to the shape that [drawable] draws (a photo shape's art, stretched over the bitmap): a copy in which
 * the pixels outside the shape's outline, left of its first or right of its last drawn pixel on each row, are
 * transparent.
 */
fun MaskComputation(bitmap: Bitmap, drawable: Drawable): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(mask))
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val shape = IntArray(width * height)
    mask.getPixels(shape, 0, width, 0, 0, width, height)
    for (y in 0 until height) {
        val row = y * width
        val first = (0 until width).firstOrNull { Color.alpha(shape[row + it]) != 0 } ?: width
        val last = (width - 1 downTo 0).firstOrNull { Color.alpha(shape[row + it]) != 0 } ?: -1
        for (x in 0 until width) {
            if (x < first || x > last) pixels[row + x] = Color.TRANSPARENT
        }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
