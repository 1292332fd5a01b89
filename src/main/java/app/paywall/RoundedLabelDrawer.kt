/*
 * Draws a badge as a colored shape whose text is punched through to the content beneath. Each
 * invoke opens a layer over the label bounds and builds the clamped rounded path. It fills the
 * path with color, erases the glyphs with DST_OUT, clears the paint's xfermode, and then
 * composites the layer.
 */
package app.paywall

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import ui.DimenUtils

/**
 * Fills a pill with two 16dp rounded corners (top-left and bottom-right, mirrored when [rtl])
 * on an offscreen layer, then cuts [text] out of it with DST_OUT.
 */
class RoundedLabelDrawer(
    val width: Float,
    val height: Float,
    val rtl: Boolean,
    val context: Context,
    val paint: Paint,
    val textX: Float,
    val textY: Float,
    val color: Color,
    val text: String,
    val textBounds: Rect,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas.nativeCanvas
        // The layer confines DST_OUT to the pill's own pixels. Drawn straight on the canvas, the
        // text would also erase whatever was painted there earlier.
        val layerId = canvas.saveLayer(0f, 0f, width, height, null)

        val rectF = RectF(0f, 0f, width, height)
        // Left-to-right rounds the top-left and bottom-right corners, while rtl rounds top-right
        // and bottom-left. The path treats every Start radius as the left side.
        val radiusBottomStart = if (rtl) DimenUtils.dpToPx(16, context) else 0f
        val radiusBottomEnd = if (rtl) 0f else DimenUtils.dpToPx(16, context)
        val radiusTopEnd = if (rtl) DimenUtils.dpToPx(16, context) else 0f
        val radiusTopStart = if (rtl) 0f else DimenUtils.dpToPx(16, context)

        val path = Path()
        val rectWidth = rectF.right - rectF.left
        val rectHeight = rectF.bottom - rectF.top
        // No radius may exceed the shorter side; overlapping pairs are scaled down below
        var rTopStart = minOf(radiusTopStart, minOf(rectWidth, rectHeight))
        var rTopEnd = minOf(radiusTopEnd, minOf(rectWidth, rectHeight))
        var rBottomEnd = minOf(radiusBottomEnd, minOf(rectWidth, rectHeight))
        var rBottomStart = minOf(radiusBottomStart, minOf(rectWidth, rectHeight))
        // For example, a 32px radius on a 100x20 label is clamped to 20 above, giving a half-round
        // end. Where two corners on one side sum past its length, both shrink by the same factor:
        // 30 and 30 on a 40px side become 20 each.
        if (rTopStart + rTopEnd > rectWidth) {
            val scale = rectWidth / (rTopStart + rTopEnd)
            rTopStart *= scale
            rTopEnd *= scale
        }
        if (rBottomEnd + rBottomStart > rectWidth) {
            val scale = rectWidth / (rBottomEnd + rBottomStart)
            rBottomEnd *= scale
            rBottomStart *= scale
        }
        if (rTopStart + rBottomStart > rectHeight) {
            val scale = rectHeight / (rTopStart + rBottomStart)
            rTopStart *= scale
            rBottomStart *= scale
        }
        if (rTopEnd + rBottomEnd > rectHeight) {
            val scale = rectHeight / (rTopEnd + rBottomEnd)
            rTopEnd *= scale
            rBottomEnd *= scale
        }
        // The outline runs clockwise from the left edge. Each arcTo sweeps 90 degrees inside its
        // corner's 2r square, starting at 180, then 270, 0 and 90.
        path.moveTo(rectF.left, rectF.top + rTopStart)
        path.arcTo(RectF(rectF.left, rectF.top, rectF.left + rTopStart * 2f, rectF.top + rTopStart * 2f), 180f, 90f)
        path.lineTo(rectF.right - rTopEnd, rectF.top)
        path.arcTo(RectF(rectF.right - rTopEnd * 2f, rectF.top, rectF.right, rectF.top + rTopEnd * 2f), 270f, 90f)
        path.lineTo(rectF.right, rectF.bottom - rBottomEnd)
        path.arcTo(RectF(rectF.right - rBottomEnd * 2f, rectF.bottom - rBottomEnd * 2f, rectF.right, rectF.bottom), 0f, 90f)
        path.lineTo(rectF.left + rBottomStart, rectF.bottom)
        path.arcTo(RectF(rectF.left, rectF.bottom - rBottomStart * 2f, rectF.left + rBottomStart * 2f, rectF.bottom), 90f, 90f)
        path.close()

        val pillArgb = color.toArgb()
        paint.color = pillArgb
        canvas.drawPath(path, paint)
        paint.color = android.graphics.Color.BLACK
        // DST_OUT uses only the source alpha, so opaque black glyphs fully clear the pill where
        // they fall.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // In rtl the text is right-aligned, with textX measured from the right edge. In both
        // branches the baseline sits textBounds.height() below textY, and restoreToCount in
        // finally undoes the translate even if drawText throws.
        if (rtl) {
            paint.textAlign = Paint.Align.RIGHT
            val saveCount = canvas.save()
            canvas.translate(width - textX, textY)
            try {
                canvas.drawText(text, 0f, textBounds.height().toFloat(), paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        } else {
            val saveCount = canvas.save()
            canvas.translate(textX, textY)
            try {
                canvas.drawText(text, 0f, textBounds.height().toFloat(), paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        // The paint comes from outside, so leaving DST_OUT set would keep it erasing in later
        // draws.
        paint.xfermode = null
        canvas.restoreToCount(layerId)
    }
}
