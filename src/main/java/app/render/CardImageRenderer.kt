/*
 * Composes a 1024×1024 image on a white canvas. A rounded card area is filled with a blurred
 * resource image scaled to cover it, the given card bitmap is fitted inside the card with padding,
 * and up to three drawables go in the strip below. All card drawing happens inside one
 * save/restore, so its clip and offsets never reach the bottom strip, which uses absolute canvas
 * coordinates. saveToGallery is independent of render: it stores any bitmap as a PNG in the shared
 * Pictures collection and returns the new Uri or the failure as a Result.
 */
package app.render

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import app.util.FlowUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.renderscript.Toolkit
import kotlin.math.roundToInt

class CardImageRenderer(
    private val context: Context,
    private val cardBitmap: Bitmap
) {

    fun render(): Bitmap {
        val resources = context.resources

        val canvasWidth = 1024
        val canvasHeight = 1024
        val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.White.toArgb())

        val cornerRadius = 10f
        // With 1024 this gives a 25.6 px border, so the card spans 25.6..998.4 across and
        // 25.6..921.6 down (972.8 × 896), leaving the bottom 102.4 px for the drawables.
        val borderSize = canvasWidth / 40f
        var top = 0f + borderSize
        var left = 0f + borderSize
        var right = canvasWidth - borderSize
        var bottom = canvasHeight - (canvasHeight / 10f)
        
        val cardRect = RectF(left, top, right, bottom)

        val checkpoint = canvas.save()
        try {
            canvas.clipPath(android.graphics.Path().apply { addRoundRect(cardRect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW) })
            // From here on, 0,0 is the card's top-left corner and drawing is clipped to its
            // rounded outline.
            canvas.translate(cardRect.left, cardRect.top)

            val watermarkBitmap = BitmapFactory.decodeResource(resources, 2131235175)
            val scaledWatermark = Bitmap.createScaledBitmap(watermarkBitmap, 150, 150, false)

            var blurredBitmap = FlowUtils.i(scaledWatermark, 1.1f, 50f)

            // If the blur throws, the error is recorded and the unblurred bitmap from
            // FlowUtils.i is drawn instead. Toolkit.blur accepts radii up to 25.
            try {
                // Gives the blur an ARGB_8888 bitmap whatever config FlowUtils.i returned.
                val input = blurredBitmap.copy(Bitmap.Config.ARGB_8888, false)
                blurredBitmap = Toolkit.blur(input, 25)
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            val cardWidth = cardRect.width().roundToInt()
            val cardHeight = cardRect.height().roundToInt()

            val bitmapMatrix = Matrix()
            val blurW = blurredBitmap.width
            val blurH = blurredBitmap.height
            
            var scale1: Float
            var dx1: Float
            var dy1: Float

            // Cover scaling compares aspect ratios by cross-multiplying. A source relatively wider
            // than the card is scaled to the card height and centred with a negative dx that crops
            // its sides; otherwise it is scaled to the width and cropped top and bottom. For a
            // 150×150 source and a 973×896 card, 134400 < 145950, so the scale is about 6.49 and
            // dy is (896 − 973) / 2 = −38.5.
            if (blurW * cardHeight > cardWidth * blurH) {
                scale1 = cardHeight.toFloat() / blurH
                dx1 = (cardWidth - blurW * scale1) * 0.5f
                dy1 = 0f
            } else {
                scale1 = cardWidth.toFloat() / blurW
                dy1 = (cardHeight - blurH * scale1) * 0.5f
                dx1 = 0f
            }

            bitmapMatrix.setScale(scale1, scale1)
            bitmapMatrix.postTranslate(dx1, dy1)

            // Flag value 3 combines anti-aliasing with bitmap filtering, which smooths the scaled
            // image.
            val paint2 = Paint(3)
            canvas.drawBitmap(blurredBitmap, bitmapMatrix, paint2)

            // A 972.8 px card gives 48.64 px of padding and an 875.52 × 798.72 area, which rounds
            // to 876 × 799.
            val padding = cardRect.width() / 20f
            val innerWidth = cardRect.width() - (2 * padding)
            val innerHeight = cardRect.height() - (2 * padding)

            // Adds to the earlier card translation, so the content origin is at 74.24, 74.24 on
            // the canvas.
            canvas.translate(padding, padding)

            val targetW = innerWidth.roundToInt()
            val targetH = innerHeight.roundToInt()
            val targetMatrix = Matrix()

            val cardContentW = cardBitmap.width
            val cardContentH = cardBitmap.height

            var scale2: Float
            var dx2: Float
            var dy2: Float

            // Fit scaling, the reverse of the cover case, scales the card bitmap to lie fully
            // inside the area and centres it along the other axis. A 1000×500 bitmap gives 799000
            // > 438000, so the scale is 0.876 and dy is (799 − 438) / 2 = 180.5.
            if (cardContentW * targetH > targetW * cardContentH) {
                scale2 = targetW / cardContentW.toFloat()
                dx2 = 0f
                dy2 = (targetH - (cardContentH * scale2)) * 0.5f
            } else {
                scale2 = targetH / cardContentH.toFloat()
                dx2 = (targetW - (cardContentW * scale2)) * 0.5f
                dy2 = 0f
            }

            targetMatrix.setScale(scale2, scale2)
            targetMatrix.postTranslate(dx2, dy2)

            val paint3 = Paint(3)
            canvas.drawBitmap(cardBitmap, targetMatrix, paint3)
        } finally {
            // Removes the clip and both translations before the bottom strip is drawn, even if
            // drawing above throws.
            canvas.restoreToCount(checkpoint)
        }

        val packageDrawable = resources.getDrawable(2131233311, null as Resources.Theme?)
        
        if (packageDrawable != null) {
            val save2 = canvas.save()
            try {
                val translateX = 30f
                // Places a 60 px icon at x 30, y 944, so it ends 20 px above the bottom edge.
                val translateY = canvasHeight.toFloat() - 80f
                canvas.translate(translateX, translateY)
                
                packageDrawable.setBounds(0, 0, 60, 60)
                packageDrawable.draw(canvas)
            } finally {
                canvas.restoreToCount(save2)
            }
        }

        val watermarkText = context.resources.getDrawable(2131233301, null as Resources.Theme?)
        if (watermarkText != null) {
            watermarkText.setTint(-10066330)
            
            val save2 = canvas.save()
            try {
                val textX = 95f
                val textY = canvasHeight.toFloat() - 74f
                canvas.translate(textX, textY)
                
                // These round to 220 and 55, so the drawable fills 95..315 across and 950..1005
                // down.
                val textW = (220.00000000000003).roundToInt()
                val textH = (55.00000000000001).roundToInt()
                watermarkText.setBounds(0, 0, textW, textH)
                watermarkText.draw(canvas)
            } finally {
                canvas.restoreToCount(save2)
            }
        }

        val brandIcon = context.resources.getDrawable(2131231130, null as Resources.Theme?)
        if (brandIcon != null) {
            val save2 = canvas.save()
            try {
                // Anchors a 300×75 drawable at 699, 936, so it ends at 999 across and 1011 down.
                val brandX = canvasWidth - 325f
                val brandY = canvasHeight.toFloat() - 88f
                canvas.translate(brandX, brandY)
                
                val brandW = (300f).roundToInt()
                val brandH = (75f).roundToInt()
                brandIcon.setBounds(0, 0, brandW, brandH)
                brandIcon.draw(canvas)
            } finally {
                canvas.restoreToCount(save2)
            }
            return bitmap
        }
        
        return bitmap
    }

    companion object {
        /**
         * Writes [bitmap] to the gallery (MediaStore's images, under Pictures) as the PNG [name];
         * written from SaveImageToGalleryTask's call, which reads success or failure.
         */
        fun saveToGallery(context: Context, name: String, bitmap: Bitmap?): Result<android.net.Uri> = runCatching {
            val resolver = context.contentResolver
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES)
            }
            // Throws inside runCatching, so a null bitmap gives a failed Result before anything is
            // inserted.
            requireNotNull(bitmap) { "No bitmap for $name" }
            val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: error("MediaStore refused $name")
            try {
                // A null stream fails the !! and a false return from compress fails the check;
                // either way the catch runs.
                check(resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }) { "Could not write $name" }
            } catch (t: Throwable) {
                // Deletes the row just inserted so a failed write leaves no empty entry in the
                // gallery, then rethrows so runCatching reports the failure.
                resolver.delete(uri, null, null)
                throw t
            }
            uri
        }
    }
}
