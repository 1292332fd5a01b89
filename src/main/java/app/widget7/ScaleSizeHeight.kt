package app.widget7

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The largest size of width/height ratio [ratio] inside [size] (two ints packed in one Long, width
 * high), packed the same way: computeScaledSize00's rule for the share card's pixel size.
 */
fun scaleSizeHeight(ratio: Float, size: Long): Long {
    val fit = computeScaledSize00(ratio, DpSize((size shr 32).toInt().dp, (size and 0xFFFFFFFFL).toInt().dp))
    return (fit.width.value.roundToInt().toLong() shl 32) or (fit.height.value.roundToInt().toLong() and 0xFFFFFFFFL)
}
