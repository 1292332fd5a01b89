package app.ui.lambdas

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * The draw callback of app/preview PreviewContentLambda's coloured card (kind 3); declared nowhere: fills the canvas
 * with [color] in a rectangle whose corners are rounded by a tenth of the shorter side (the rounding is a guess).
 */
class ColorLambda(private val color: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(canvas: Any?) {
        val target = canvas as Canvas
        val radius = minOf(target.width, target.height) / 10f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@ColorLambda.color }
        target.drawRoundRect(RectF(0f, 0f, target.width.toFloat(), target.height.toFloat()), radius, radius, paint)
    }
}
