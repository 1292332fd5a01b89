package app.ui.actions

import androidx.compose.runtime.MutableState

/**
 * A row's click over a remembered flag: it sets the flag, which shows what the row opens (kind 8,
 * the dark-mode row, its choice dialog). A guess from its one built caller, PreviewContentLambda.
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
