package app.widget7

/** Packed DpSize arithmetic (width in the high 32 bits, height in the low) that the avatar previews use. */
object WidgetSizes {
    /** [size] with both sides times [factor]. */
    fun scale(factor: Float, size: Long): Long {
        val width = Float.fromBits((size shr 32).toInt()) * factor
        val height = Float.fromBits(size.toInt()) * factor
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
