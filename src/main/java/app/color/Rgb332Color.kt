/*
 * Packs one colour into a single byte: three bits of red, three of green and two of blue, plus
 * lazily built tables for all 256 values.
 */
package app.color

/**
 * RGB332 8bit color
 */
@JvmInline
value class Rgb332Color(val value: Byte) {

    override fun toString() = "RGB332(0x${(value.toInt() and 0xff).toString(16)})"

    companion object {
        const val UNSET: Int = 0

        // Lookup tables, built on first use
        private val argbTable by lazy {
            IntArray(256) { bits ->
                val r = (bits shr 5 and 0x7) * 255 / 7
                val g = (bits shr 2 and 0x7) * 255 / 7
                val b = (bits and 0x3) * 255 / 3
                (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        private val palette by lazy { List(256) { Rgb332Color(it.toByte()) } }
    }
}
