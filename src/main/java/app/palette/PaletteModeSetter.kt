/*
 * Works as a callback that stores the incoming value into target, with kind choosing how: kinds 0,
 * 1 and 3 store a new PaletteMode built from the incoming mode's value, while 2 and any other kind
 * store the value cast to Boolean.
 */
package app.palette

import app.clock.model.PaletteMode
import androidx.compose.runtime.MutableState

class PaletteModeSetter(
    private val target: MutableState<Any>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> target.value = PaletteMode((value as PaletteMode).value)
            1 -> target.value = PaletteMode((value as PaletteMode).value)
            2 -> target.value = value as Boolean
            3 -> target.value = PaletteMode((value as PaletteMode).value)
            else -> target.value = value as Boolean
        }
    }
}
