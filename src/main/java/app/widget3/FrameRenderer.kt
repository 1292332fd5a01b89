/*
 * Produces frame backgrounds and caches them as files under a renderer temp folder. loadFrame
 * snaps the packed size to a width from SIZES while keeping the aspect ratio. It builds a file
 * name from size, color and transparency, calls createFrameBitmap only when that file is missing,
 * and returns a URI for the file. createFrameBitmap either paints a rounded, noise-textured color
 * with two logos or scales a shared transparent image. Sizes pack width in the upper 32 bits and
 * height in the lower 32.
 */
package app.widget3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.view.animation.PathInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import app.bitmap.writeToFile
import app.core3.AppScope
import app.core3.WidgetFiles
import app.image.compressTo
import app.log.L
import app.noise.NoiseBitmapCache
import app.util2.CommonHelpers
import com.garrerex.R
import app.image.clipRoundRect
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FrameRenderer {

    /**
     * Kept in descending order, so the first entry loadFrame finds below the requested width is
     * the largest smaller one.
     */
    @JvmField
    val SIZES = arrayOf(1200, 1000, 950, 900, 850, 800, 700, 600, 500, 400, 200, 100, 50)

    suspend fun createFrameBitmap(color:Int, size:Long, context: Context, transparent: Boolean): Bitmap {
        if (!transparent) {
            val interpolator = PathInterpolator(1f, 0.43f, 0.27f, 1.06f)

            val w = (size shr 32).toInt()
            val h = (size and 0xFFFFFFFF).toInt()

            val bitmap = createBitmap(w, h)
            val canvas = Canvas(bitmap)

            // Corner radius is 3.5% of the shorter side, so 1000x500 gets 17.5 px; clipping before
            // drawing keeps the color and noise inside the rounded rect.
            val r = min(w, h) * 0.035f

            clipRoundRect(canvas, RectF(0f, 0f, w.toFloat(), h.toFloat()), r, r, r, r)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            canvas.drawColor(color)

            // Worked alpha: white gives brightness 1.0, times 0.7 is 0.7, then it goes through the
            // curve and is scaled to 0..255. Black gives 0 at every step, so no noise shows.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

            // noise opacity follows the perceived brightness of the color
            paint.alpha = ((color and 0xFF) * 0.114f +
                    (((color shr 8) and 0xFF) * 0.587f +
                    ((color shr 16) and 0xFF) * 0.299f))
                .div(255f)
                .let { if (it > 1f) 1f else it }
                .times(0.7f)
                .let { interpolator.getInterpolation(it) }
                .times(255)
                .roundToInt()

            val noiseBitmap = NoiseBitmapCache.loadNoiseBitmap(size)
            paint.shader = BitmapShader(noiseBitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT)

            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)

            paint.xfermode = null

            // This is the bottom logo's height, 13.4% of the frame height; the first drawable is
            // stretched over the full canvas instead.
            val logoScale2 = (h * 0.134f).toInt()
            ResourcesCompat.getDrawable(context.resources, R.drawable.icon_spore_logo, context.theme)?.let {
                it.setBounds(0, 0, w, h)
                it.draw(canvas)
            }

            // bottom logo, centered horizontally with a 426:41 aspect ratio
            val r1 = (logoScale2 / 41.0 * 426.0).toInt()
            // Example: w 1000 and h 500 give a logo height of 67, width 696, left 152 and top 398,
            // so the logo spans 398 to 465 vertically.
            val l1 = ((w - r1) * 0.5).toInt()
            val t1 = ((h - logoScale2) * 0.920f).toInt()

            context.resources.getDrawable(R.drawable.icon_uslea, null)?.let {
                it.setBounds(l1, t1, l1 + r1, t1 + logoScale2)
                it.draw(canvas)
            }

            return bitmap
        }
        else {
            // The transparent source is encoded once to transparent.webp on the IO dispatcher, and
            // later calls decode that file and scale it to the packed width and height. require
            // throws IllegalArgumentException if the file is still missing.
            val file = WidgetFiles.getRendererFile(context, FrameConfig.DEFAULT.name, "res")
            val transDstPath = file.resolve("transparent.webp")

            if (!transDstPath.exists()) {
                val decoded = BitmapFactory.decodeResource(context.resources, R.drawable.blank_white)

                withContext(Dispatchers.IO) {
                    decoded.compressTo(transDstPath, Bitmap.CompressFormat.WEBP)
                }
            }

            require(transDstPath.exists())

            val decoded = BitmapFactory.decodeFile(transDstPath.absolutePath)
            return decoded.scale((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt())
        }
    }

    suspend fun loadFrame(color:Int, size:Long, context: Context, transparent: Boolean): Any? {
        var newsize = size

        // get proper size
        if ((size shr 32).toInt() !in SIZES) {
            var tmpResult: Int? = null
            // choose outsize from inSize.
            for (lsize in SIZES) {
                if (lsize < (size shr 32).toInt()) {
                    tmpResult = lsize
                    break
                }
            }

            if (tmpResult == null) tmpResult = 100

            val newW = tmpResult
            val newH = (((size and 0xFFFFFFFF).toInt() * newW).toFloat() / (size shr 32).toInt()).roundToInt()
                .toLong()
                .and(0xFFFFFFFF)

            newsize = (newW.toLong() shl 32) or newH
        }

        // Opaque frames get one file per size and color; transparent ones share one file per size,
        // whatever the color.
        val filename: String = if (transparent) {
            "frame_2026_transparent_${(newsize shr 32).toInt()}_${(newsize and 0xFFFFFFFF).toInt()}_"
        } else {
            "frame_2026_${(newsize shr 32).toInt()}_${(newsize and 0xFFFFFFFF).toInt()}_$color"
        }

        val tempDir = WidgetFiles.getRendererFile(context, FrameConfig.DEFAULT.name, "temp")

        // create bmpdraw if not exists.
        val dstFile = File(tempDir, "$filename.webp")
        // The bitmap is written under a .temp name and then renamed, so the .webp name appears
        // only once writing has finished; if the rename fails, the require below throws.
        if (!dstFile.exists()) {
            val outBitmap: Bitmap = FrameRenderer.createFrameBitmap(color, newsize, context, transparent)

            val tempDst = File(tempDir, "$filename.temp")
            outBitmap.writeToFile(tempDst)
            tempDst.renameTo(dstFile)
        }

        require(dstFile.exists())

        // The modification time is refreshed on every load. The tempDir cleanup is launched on
        // AppScope and not awaited, so it may still run after the URI is returned.
        if (dstFile.exists() && dstFile.isFile) {
            dstFile.setLastModified(System.currentTimeMillis())
        }

        // clear old cache
        AppScope.SHARED_INSTANCE.launch {
            WidgetFiles.clearOldFiles(tempDir)
        }

        L.w("999uri dstFile:${dstFile.absolutePath}")

        return CommonHelpers.fileToUri(context, dstFile)
    }

}
