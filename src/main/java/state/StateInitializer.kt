package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * The Photo Clock editor's further states (app/editor3 ClockEditorBase, kinds 26 to 29), declared
 * nowhere: their data (PhotoClockData) holds no field for them, so 26 and 27 start empty, 28 (the
 * flag that the scaffold's second action flips) false, and 29 holds 27's value.
 */
class StateInitializer(val state: State<Any?>, val kind: Int) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> = when (kind) {
        28 -> mutableStateOf(false)
        29 -> mutableStateOf(state.value)
        else -> mutableStateOf(null)
    }
}
