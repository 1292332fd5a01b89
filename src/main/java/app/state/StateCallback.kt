package app.state

import androidx.compose.runtime.MutableState

/**
 * A field's change callback: writes what the field gives into [state]. [kind] tells the fields
 * apart (24 the first, 25 the second); both write the same way.
 */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
