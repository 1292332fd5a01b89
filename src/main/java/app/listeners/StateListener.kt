package app.listeners

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** A size listener: writes each size it is told into [state]; [kind] is the caller's. */
class StateListener(private val state: MutableState<*>, private val kind: Int) : (IntSize) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize) {
        (state as MutableState<Any?>).value = size
    }
}
