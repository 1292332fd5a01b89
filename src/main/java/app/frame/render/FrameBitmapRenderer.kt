/*
 * Produces widget frame images and caches them as WEBP files. prepareFrame snaps the requested
 * width to a preset, names the file from orientation, size and background color, calls renderFrame
 * only when that file is absent, and returns a Uri for it. renderFrame either paints a rounded,
 * noise-textured background with a logo and a square cover border, or, for transparent frames,
 * scales a bundled image. Sizes arrive packed in a Long, with the width in the upper 32 bits and
 * the height in the lower 32 bits.
 */
package app.frame.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import app.core3.AppScope
import app.core3.WidgetCapturer
import app.fileio.saveBitmap
import app.fileio.trimOldFiles
import app.files.asUri
import app.frameset.FrameStyle
import app.noise.NoiseBitmapCache
import logging.LogConfig
import app.image.clipRoundRect
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import com.garrerex.R

internal object FrameBitmapRenderer {
    /**
     * These widths are in descending order, so the firstOrNull below picks the largest preset that
     * is smaller than the target.
     */
    private val FRAME_SIZES = arrayOf(
        1200, 1000, 950, 900, 850, 800,
        700, 600, 500, 400, 200, 100, 50
    )

    /**
     * 按方向/背景色/宽高将 frame 缓存为 WEBP 文件，返回其 Uri。
     */
    suspend fun prepareFrame(
        context: Context,
        orientation: Orientation,
        bgColor: Int,
        sizePacked: Long,
        isTransparent: Boolean
    ): Uri {
        val targetWidth = (sizePacked shr 32).toInt()
        // 宽度不在预设尺寸中时，取小于目标宽度的最大预设尺寸并按比例换算高度
        val frameSize = if (targetWidth !in FRAME_SIZES) {
            val targetHeight = sizePacked.toInt()
            // For a 1100x550 target, 1000 is picked and the height becomes 500. Targets under 50
            // have no smaller preset and fall back to a width of 100.
            val adapterSize = FRAME_SIZES.firstOrNull { it < targetWidth } ?: 100
            val frameHeight = (adapterSize * targetHeight / targetWidth.toFloat()).roundToInt()
            val frameWidth = adapterSize
            (frameWidth.toLong() shl 32) or (frameHeight.toLong() and 0xFFFFFFFFL)
        } else {
            sizePacked
        }
        val modeStr = if (orientation == Orientation.Horizontal) "h" else "v"
        // Transparent frames ignore bgColor, so this key leaves it out and one file serves every
        // color.
        val cachePrefix = if (isTransparent) {
            "ipod_frame_2026_${modeStr}_transparent_${(frameSize shr 32).toInt()}_${frameSize.toInt()}"
        } else {
            "ipod_frame_2026_${modeStr}_${(frameSize shr 32).toInt()}_${frameSize.toInt()}_$bgColor"
        }
        val targetDir = WidgetCapturer.getRendererFile(context, FrameStyle.IPOD.folderName, "temp")
        val dstFile = File(targetDir, cachePrefix.let { "$it.webp" })
        // Writing to a .temp file and then renaming it means the .webp name only appears once
        // writing is done.
        if (!dstFile.exists()) {
            val bitmap = renderFrame(context, orientation, bgColor, frameSize, isTransparent)
            val tempFile = File(targetDir, "$cachePrefix.temp")
            tempFile.saveBitmap(bitmap, Bitmap.CompressFormat.WEBP)
            tempFile.renameTo(dstFile)
        }
        // Throws if the file is still missing, such as when the rename did not happen.
        require(dstFile.exists()) { "Frame file should exist: ${dstFile.absolutePath}" }
        if (dstFile.exists() && dstFile.isFile) {
            // Updates the modification time on every call, including cache hits.
            dstFile.setLastModified(System.currentTimeMillis())
        }
        // Trimming runs in the background, and this call does not wait for it.
        AppScope.SHARED_INSTANCE.launch {
            targetDir.trimOldFiles()
        }
        if (LogConfig.trees.isNotEmpty()) {
            LogConfig.logger.log("999uri dstFile:${dstFile.absolutePath}")
        }
        return asUri(context, dstFile)
    }

    /**
     * 根据 orientation/背景色/宽高渲染 frame，返回 Bitmap。
     */
    suspend fun renderFrame(
        context: Context, orientation: Orientation, bgColor: Int, sizePacked: Long, isTransparent: Boolean
    ): Bitmap {
        val frameWidth = (sizePacked shr 32).toInt()
        val frameHeight = sizePacked.toInt()
        if (!isTransparent) {
            val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // 背景区域，四角半径均为 radius
            val radius = min(frameWidth, frameHeight) * 0.1f
            // Clipping before drawColor limits the fill and every later draw to the rounded shape.
            // A 1000x500 frame gets corners with a radius of 50.
            clipRoundRect(canvas, RectF(0f, 0f, frameWidth.toFloat(), frameHeight.toFloat()), radius, radius, radius, radius)
            canvas.drawColor(bgColor)

            // Tile the noise bitmap across the bitmap
            val brightness = (Color.red(bgColor) * 0.299f + Color.green(bgColor) * 0.587f + Color.blue(bgColor) * 0.114f) / 255f
            paint.alpha = ((if (brightness > 1.0f) 1.0f else brightness) * 0.5f * 255).roundToInt()
            val noiseBitmap = NoiseBitmapCache.loadNoiseBitmap(sizePacked)
            paint.shader = BitmapShader(noiseBitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT)
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
            paint.shader = null
            paint.xfermode = null

            // 中间标识 Bitmap
            val logoResId =
                if (orientation == Orientation.Horizontal) R.drawable.ipod_logo_h_2026 else R.drawable.ipod_logo_v_2026
            val logoBitmap = BitmapFactory.decodeResource(context.resources, logoResId)
            val srcRect = Rect(0, 0, logoBitmap.width, logoBitmap.height)
            val dstRect = Rect(0, 0, bitmap.width, bitmap.height)
            // The logo is stretched to the full frame size and does not keep its aspect ratio.
            canvas.drawBitmap(logoBitmap, srcRect, dstRect, null)

            // 封面边框
            val noteSize = if (orientation == Orientation.Horizontal) {
                val w=(frameHeight * 0.725f).toInt()
                Triple(w, (frameWidth * 0.61f).toInt(), ((frameHeight - w) * 0.5f).toInt())
            } else {
                val w=(frameWidth * 0.63f).toInt()
                Triple(w, ((frameWidth - w) * 0.5f).toInt(), (frameHeight * 0.535f).toInt())
            }
            context.resources.getDrawable(R.drawable.ipod_frame_footer_2026, null)?.let { drawable ->
                drawable.setBounds(noteSize.second, noteSize.third, noteSize.second + noteSize.first, noteSize.third + noteSize.first)
                drawable.draw(canvas)
            }
            return bitmap
        }
        // This path ignores bgColor. The bundled image is saved once as a WEBP file, and later
        // calls decode that file instead of the resource.
        val transparentRes = if (orientation == Orientation.Horizontal) R.drawable.transparent_icon_h else R.drawable.transparent_icon_v
        val targetDir = WidgetCapturer.getRendererFile(context, FrameStyle.IPOD.folderName, "res")
        val dstFileName = if (orientation == Orientation.Horizontal) "transparent_h.webp" else "transparent_v.webp"
        val dstFile = File(targetDir, dstFileName)
        if (!dstFile.exists()) {
            val bitmap = BitmapFactory.decodeResource(context.resources, transparentRes)
            dstFile.saveBitmap(bitmap, Bitmap.CompressFormat.WEBP)
        }
        require(dstFile.exists())
        val bitmap = BitmapFactory.decodeFile(dstFile.absolutePath)
        // The decoded image is scaled with filtering to the exact requested width and height.
        return Bitmap.createScaledBitmap(bitmap, (sizePacked shr 32).toInt(), sizePacked.toInt(), true)
    }
}
