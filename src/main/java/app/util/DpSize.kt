package app.util

import androidx.compose.ui.unit.Dp

/** The two halves of a packed DpSize (width in the high 32 bits, height in the low), as Utils reads them. */
object DpSize {
    fun width(packed: Long): Dp = Dp(Float.fromBits((packed shr 32).toInt()))

    fun height(packed: Long): Dp = Dp(Float.fromBits(packed.toInt()))
}
