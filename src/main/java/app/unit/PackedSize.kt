package app.unit

/** Width and height packed in one Long as two 32-bit ints (width high), as WidgetActions packs them. */
object PackedSize {
    @JvmStatic
    fun width(size: Long): Float = (size shr 32).toInt().toFloat()

    @JvmStatic
    fun height(size: Long): Float = (size and 0xFFFFFFFFL).toInt().toFloat()
}
