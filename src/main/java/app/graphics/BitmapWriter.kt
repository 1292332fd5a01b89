package app.graphics

import android.graphics.Bitmap

object BitmapWriter {

    /**
     * A software ARGB_8888 copy of [bitmap] that does not share its pixels, so it outlives the
     * metadata it came with.
     */
    fun copy(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
}
