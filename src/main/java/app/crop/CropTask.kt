package app.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size

/** The crops of the photo-frame compositing (FrameTransformation). */
object CropTask {
    /** A new mutable bitmap of [size] holding the part of [source] inside [bounds], scaled to fill it. */
    fun crop(source: Bitmap, bounds: Rect, size: Size): Bitmap {
        val result = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(source, bounds, Rect(0, 0, size.width, size.height), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
