/*
 * Renders a transformed source bitmap into a new bitmap sized to the crop, optionally cuts it to a
 * mask's alpha, and writes it compressed to the request's output Uri. Drawing and masking run on
 * the Default dispatcher and writing runs on IO, in that order. The crop rectangle only sets the
 * output size and the scale from crop units to output pixels. The transform's rotation, scale and
 * translation place the image inside it. Any failure is returned as CropError instead of being
 * thrown.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapCropper {
    
    suspend fun cropImage(
        context: Context,
        request: CropImageRequest,
        bitmap: Bitmap,
        maskBitmap: Bitmap?,
        transform: CropTransform,
        cropRect: CropSize
    ): CropResult {
        return try {
            // A mask is used only when the request asks for Mask output and a mask bitmap was
            // passed. Otherwise the result stays rectangular.
            val maskBmp = if (request.outputMode == CropShape.Mask && maskBitmap != null) {
                maskBitmap
            } else {
                null
            }

            // Fit the crop's aspect ratio into the maximum result size.
            val maxW = request.maxResultWidth
            val maxH = request.maxResultHeight
            val outSize = if (cropRect.isEmpty()) {
                CropIntSize(max(1, maxW), max(1, maxH))
            } else {
                // The smaller ratio keeps the aspect ratio inside both limits. For a 400x200 crop
                // with 1024x1024 limits, the scale is min(2.56, 5.12) = 2.56, which gives
                // 1024x512.
                val scale = minOf(maxW / cropRect.width, maxH / cropRect.height)
                CropIntSize(
                    max(1, (cropRect.width * scale).roundToInt()),
                    max(1, (cropRect.height * scale).roundToInt())
                )
            }

            var resultBitmap = withContext(Dispatchers.Default) {
                val outBitmap = Bitmap.createBitmap(outSize.width, outSize.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outBitmap)

                val inWidth = bitmap.width.toFloat()
                val inHeight = bitmap.height.toFloat()

                val scale = transform.scale

                // Each step is applied after the previous one. The image is centred on the origin,
                // rotated and scaled by the user, then mapped from crop units to output pixels. It
                // is offset by the translation in those pixels and finally moved to the output
                // centre, so the crop area is centred in the output.
                val matrix = Matrix().apply {
                    postTranslate(-inWidth / 2f, -inHeight / 2f)
                    postRotate(transform.rotationDegrees)
                    postScale(scale, scale)
                    
                    val scaleX = outSize.width / cropRect.width
                    val scaleY = outSize.height / cropRect.height
                    postScale(scaleX, scaleY)
                    
                    // The translation is in crop units, so it is multiplied by the same factors as
                    // the image.
                    postTranslate(transform.translation.x * scaleX, transform.translation.y * scaleY)
                    
                    postTranslate(outSize.width / 2f, outSize.height / 2f)
                }

                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                canvas.drawBitmap(bitmap, matrix, paint)

                outBitmap
            }

            if (maskBmp != null) {
                resultBitmap = applyMask(resultBitmap, maskBmp)
            }

            val outputUri = request.outputUri
            val format = chooseCompressFormat(request)
            val quality = request.options.outputQuality

            // "file" Uris are opened by path directly. All other schemes go through the
            // ContentResolver, and a null stream becomes an error.
            withContext(Dispatchers.IO) {
                val outputStream: OutputStream = when (outputUri.scheme) {
                    "file" -> {
                        val path = outputUri.path ?: error("File Uri has no path: $outputUri")
                        FileOutputStream(path)
                    }
                    else -> {
                        context.contentResolver.openOutputStream(outputUri)
                            ?: error("Unable to open output Uri: $outputUri")
                    }
                }
                // use closes the stream even when compression fails.
                outputStream.use { os ->
                    val ok = resultBitmap.compress(format, quality.coerceIn(0, 100), os)
                    if (!ok) error("Unable to compress crop output")
                }
            }

            Success(outputUri)
        } catch (t: Throwable) {
            CropError(t)
        }
    }

    fun chooseCompressFormat(request: CropImageRequest): Bitmap.CompressFormat {
        // Mask output is always PNG, so the transparency the mask creates is kept.
        if (request.outputMode == CropShape.Mask) {
            return Bitmap.CompressFormat.PNG
        }
        return when (request.options.outputFormat) {
            OutputFormat.Png -> Bitmap.CompressFormat.PNG
            OutputFormat.Jpeg -> Bitmap.CompressFormat.JPEG
            OutputFormat.Webp -> Bitmap.CompressFormat.WEBP
            OutputFormat.Auto -> {
                // Auto looks only at the Uri's suffix. ".png" and ".webp" in any case pick those
                // formats, and anything else, including no extension, gives JPEG.
                val path = request.outputUri.toString()
                when {
                    path.endsWith(".png", ignoreCase = true) -> Bitmap.CompressFormat.PNG
                    path.endsWith(".webp", ignoreCase = true) -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
            }
        }
    }

    suspend fun applyMask(
        source: Bitmap,
        mask: Bitmap
    ): Bitmap {
        return withContext(Dispatchers.Default) {
            // Masking works on a mutable copy, so the passed bitmap is left unchanged.
            val result = source.copy(Bitmap.Config.ARGB_8888, true)
            val w = source.width
            val h = source.height
            
            val scaledMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val maskCanvas = Canvas(scaledMask)
            val maskRect = Rect(0, 0, w, h)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // The mask is stretched to exactly the source size, whatever its own size or aspect
            // ratio.
            maskCanvas.drawBitmap(mask, null, maskRect, maskPaint)
            
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // DST_IN keeps the result's pixels only where the mask is opaque, scaling their alpha
            // by the mask's alpha.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(scaledMask, 0f, 0f, paint)
            paint.xfermode = null
            
            result
        }
    }
}
