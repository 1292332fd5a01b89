package app.clock

import androidx.compose.ui.unit.Dp
import com.garrerex.R

/** Helpers of the clock widgets. */
object ClockUtils {
    /**
     * The background drawable of a clock face whose corners are [cornerRatio] of its shorter side
     * [minSide]. This build holds one such drawable, a rounded square whose corners are 5% of its
     * side, which a vector draws alike at every size.
     */
    @Suppress("UNUSED_PARAMETER")
    fun findClockIconResource(cornerRatio: Float, minSide: Dp): Int = R.drawable.clock_face_background
}
