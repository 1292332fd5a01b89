package app.action

import androidx.compose.runtime.MutableState

/**
 * A list item's click: makes [item] the one [state] holds (the Simple Photo editor's chosen
 * photo, kind 3); [flag] and [kind] are the caller's.
 */
class ItemClickAction(private val state: MutableState<*>, private val flag: Boolean, private val item: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = item
    }
}
