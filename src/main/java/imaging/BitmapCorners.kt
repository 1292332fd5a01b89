package imaging

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

/** A copy of the bitmap with its corners (top start, top end, bottom end, bottom start) rounded by the given radii in px. */
fun Bitmap.roundCorners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Bitmap {
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val path = Path().apply {
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
    }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(this@roundCorners, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
    Canvas(out).drawPath(path, paint)
    return out
}
