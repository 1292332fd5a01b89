package coroutines

import android.graphics.Path
import android.graphics.RectF

/** Path helpers of drawing.BitmapDrawer's panel bitmaps. */
object BitmapWriter {
    /** Adds to [path] the rectangle [rect] with corners of [radius] (clockwise). */
    @JvmStatic
    fun addRoundedRect(path: Path, rect: RectF, radius: Float) {
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }
}
