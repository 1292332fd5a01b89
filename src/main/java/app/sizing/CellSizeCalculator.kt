package app.sizing

import android.content.Context

/** Resolves a capture size (packed width and height, as WidgetActions packs them) for the share card. */
object CellSizeCalculator {
    /** The card is captured at the size asked for, in pixels. */
    @JvmStatic
    fun resolveSize(size: Long, context: Context): Long = size
}
