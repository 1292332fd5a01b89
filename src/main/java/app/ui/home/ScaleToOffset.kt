/*
 * Yields a horizontal offset of fraction truncated toward zero, with y at 0, so 2.7 gives 2 and
 * -2.7 gives -2.
 */
package app.ui.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ScaleToOffset(val fraction: Double) : (Density) -> IntOffset {
    override fun invoke(offset: Density): IntOffset {
        return IntOffset(fraction.toInt(), 0)
    }
}
