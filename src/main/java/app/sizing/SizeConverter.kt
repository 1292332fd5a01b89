package app.sizing

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import app.util.toPixelSize

/** A packed DpSize (width in the high 32 bits) in pixels of a context's display. */
object SizeConverter {
    fun toPixelSize(size: Long, context: Context): IntSize =
        toPixelSize(DpSize(app.util.DpSize.width(size), app.util.DpSize.height(size)), context)
}
