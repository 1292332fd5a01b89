package app.ui.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class CenteredOffset(
    val mode: Int,
    val leftSize: Long,
    val rightSize: Long
) : (Density) -> IntOffset {
    // Only the low 32 bits of each packed size are used
    override fun invoke(density: Density): IntOffset {
        // Half the size difference: right 100, left 40 gives 50 - 20 = 30.
        return IntOffset(((0.5 * rightSize.toInt()) + (-0.5 * leftSize.toInt())).toInt(), 0)
    }
}
