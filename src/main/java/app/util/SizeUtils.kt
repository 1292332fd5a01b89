package app.util

import androidx.compose.ui.unit.DpSize
import kotlin.math.min

/** The size helpers that app/ui2's gauge parts call by this name: the smaller side of a size, in dp. */
object SizeUtils {
    fun minSide(size: DpSize): Float = min(size.width.value, size.height.value)
}
