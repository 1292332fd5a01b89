package app.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The iPod widget's body image (app/ui/compose2 WidgetScreens; declared nowhere, written from its calls): a rounded
 * shell of [size] with the screen's well (the first 58% of the width, or 48% of the height when vertical) and the
 * wheel's well in the rest, written as a PNG to the cache and given as a file Uri for the widget's ImageView. The
 * compiled body is the native elegantIpod filter's; [screenIndex] and [withCover] only name the file.
 */
object BaseService {
    suspend fun loadImage(context: Context, orientation: Orientation, screenIndex: Int, size: IntSize, withCover: Boolean): Uri =
        withContext(Dispatchers.IO) {
            val width = size.width.coerceAtLeast(1)
            val height = size.height.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val corner = minOf(width, height) * 0.1f
            paint.color = 0xFFE5E5EA.toInt()
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), corner, corner, paint)
            paint.color = 0xFFC7C7CC.toInt()
            if (orientation == Orientation.Horizontal) {
                canvas.drawRoundRect(RectF(width * 0.03f, height * 0.08f, width * 0.55f, height * 0.92f), corner / 2, corner / 2, paint)
                canvas.drawCircle(width * 0.79f, height / 2f, minOf(width * 0.2f, height * 0.45f), paint)
            } else {
                canvas.drawRoundRect(RectF(width * 0.06f, height * 0.04f, width * 0.94f, height * 0.45f), corner / 2, corner / 2, paint)
                canvas.drawCircle(width / 2f, height * 0.74f, minOf(width * 0.42f, height * 0.24f), paint)
            }
            val dir = File(context.cacheDir, "ipod").apply { mkdirs() }
            val file = File(dir, "body_${orientation.name}_${screenIndex}_${if (withCover) 1 else 0}_${width}x$height.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
}
