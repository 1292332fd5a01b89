package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import java.io.File

/** Writes this bitmap to [file] in [format] at full quality (the frame renderers' calls, declared nowhere). */
fun Bitmap.compressTo(file: File, format: Bitmap.CompressFormat) {
    file.parentFile?.mkdirs()
    file.outputStream().use { compress(format, 100, it) }
}

/**
 * Clips [canvas] to [rect] with the corners' radii top-left, top-right, bottom-right, bottom-left
 * (the frame renderers' merged helper, declared nowhere).
 */
fun clipRoundRect(canvas: Canvas, rect: RectF, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    canvas.clipPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) })
}
