package app.util

import androidx.compose.ui.unit.DpSize

/** The size helpers that app/ui2's gauge parts call by this name: the smaller side of a size, in dp. */
object SizeUtils {
    fun minSide(size: DpSize): Float = size.minSide().value
}
