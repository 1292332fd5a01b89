package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * A [sizePx] square bitmap of a progress ring: the whole ring in [trackColor], then its first
 * [progress] share (0..1) clockwise from the top in [color].
 */
fun progressRingBitmap(progress: Float, sizePx: Int, color: Int, trackColor: Int): Bitmap {
    val side = sizePx.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val stroke = side / 12f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = stroke
    paint.strokeCap = Paint.Cap.ROUND
    val rect = RectF(stroke / 2, stroke / 2, side - stroke / 2, side - stroke / 2)
    paint.color = trackColor
    canvas.drawArc(rect, 0f, 360f, false, paint)
    paint.color = color
    canvas.drawArc(rect, -90f, 360f * progress.coerceIn(0f, 1f), false, paint)
    return bitmap
}
