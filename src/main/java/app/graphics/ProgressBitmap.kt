package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * A [width] × [height] bitmap of a progress bar, as app/gauge ProgressBitmapContent draws it: the
 * whole bar in [trackColor], then its first [progress] share (0..1; the caller calls it borderWidth,
 * read here as the progress, a guess) in [color], both with corners of [radius] px.
 */
fun drawProgressBitmap(width: Int, height: Int, radius: Float, progress: Float, color: Int, trackColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = trackColor
    canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
    paint.color = color
    canvas.drawRoundRect(RectF(0f, 0f, width * progress.coerceIn(0f, 1f), height.toFloat()), radius, radius, paint)
    return bitmap
}
