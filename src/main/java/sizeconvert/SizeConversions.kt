package sizeconvert

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** A square preview size from a width (app/deviceinfo ContentLambda kind 28). */
object SizeConversions {
    @JvmStatic
    fun fromWidth(width: Dp): DpSize = DpSize(width, width)
}
