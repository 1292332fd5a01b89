package app.util

import android.graphics.PointF
import android.graphics.RectF
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.size
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.tan

/**
 * Size and rectangle geometry that the clock faces draw with, as extensions (Utils' companion holds
 * the same rectangle functions, taking the rectangle as a parameter).
 */

/** The shorter side of this size. */
fun DpSize.minSide(): Dp = Dp(min(width.value, height.value))

/** A modifier that gives the content exactly this size. */
fun DpSize.sizeToModifier(): GlanceModifier = GlanceModifier.size(width, height)

/** This rectangle scaled by [factor] about its centre. */
fun RectF.scaleRectAboutCenter(factor: Float): RectF {
    val cx = centerX()
    val cy = centerY()
    val h = height() / 2f * factor
    val w = width() / 2f * factor
    return RectF(cx - w, cy - h, cx + w, cy + h)
}

/**
 * Where a ray from the centre at [angle] degrees meets this rectangle's edge: 0 points at the
 * middle of the top edge, and the angle grows clockwise (90 the right edge, 180 the bottom, 270
 * the left). Angles of 0 or more; a negative one gives (0, 0).
 */
fun RectF.pointOnRectAtAngle(angle: Float): PointF {
    val a = angle % 360f
    val cx = centerX()
    val cy = centerY()
    val h = (height() / 2f).toDouble()
    val w = (width() / 2f).toDouble()
    // the angle from vertical to the top-right corner
    val corner = Math.toDegrees(atan2(w, h))
    fun tanDeg(d: Double) = tan(Math.toRadians(d))
    return when {
        a >= 0f && a < corner -> PointF((cx + tanDeg(a.toDouble()) * h).toFloat(), top)
        a >= 360 - corner && a < 360f -> PointF((cx - tanDeg(360.0 - a) * h).toFloat(), top)
        a >= 180 - corner && a < 180f -> PointF((cx + tanDeg(180.0 - a) * h).toFloat(), bottom)
        a >= 180f && a < 180 + corner -> PointF((cx - tanDeg(a - 180.0) * h).toFloat(), bottom)
        a >= corner && a < 90f -> PointF(right, (cy - tanDeg(90.0 - a) * w).toFloat())
        a >= 90f && a < 180 - corner -> PointF(right, (cy + tanDeg(a - 90.0) * w).toFloat())
        a >= 270f && a < 360 - corner -> PointF(left, (cy - tanDeg(a - 270.0) * w).toFloat())
        a >= 180 + corner && a < 270f -> PointF(left, (cy + tanDeg(270.0 - a) * w).toFloat())
        else -> PointF(0f, 0f)
    }
}
