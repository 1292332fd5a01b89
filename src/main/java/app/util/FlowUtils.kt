package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * Bitmap helpers of the share card (app/render CardImageRenderer). Written from its one call:
 * `i(bitmap, 1.1f, 50f)` before the blur of the card's background, read as a contrast and
 * brightness change (a guess: the recovered code holds no body).
 */
object FlowUtils {
    /** A copy of [bitmap] with its contrast scaled by [contrast] and [brightness] added (0..255). */
    @JvmStatic
    fun i(bitmap: Bitmap, contrast: Float, brightness: Float): Bitmap {
        val matrix = ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, 0f, brightness,
                0f, contrast, 0f, 0f, brightness,
                0f, 0f, contrast, 0f, brightness,
                0f, 0f, 0f, 1f, 0f,
            )
        )
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }
}
