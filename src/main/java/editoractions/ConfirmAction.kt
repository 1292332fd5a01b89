package editoractions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** ContentLambda kind 20's confirm: marks the edit confirmed with whether it changed anything. */
class ConfirmAction(private val changed: State<Any?>, private val confirmed: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        confirmed.value = changed.value
        return Unit
    }
}
