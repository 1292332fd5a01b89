package app.ui.state

import androidx.compose.runtime.MutableState

/** State setters by [kind] (declared nowhere; app/widget/rate RateDialogHost): 16 closes the rate sheet, setting [state] to false. */
class StateActions(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> state.value = false
            else -> throw IllegalArgumentException("StateActions kind $kind")
        }
    }
}
