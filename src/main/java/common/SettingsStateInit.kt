package common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.editor3.PhotoClockData

/**
 * The Photo Clock editor's state of its whole data (app/editor3 ClockEditorBase, kind 6): the
 * stored data [source], else the kind's default; declared nowhere, written from that caller.
 */
class SettingsStateInit(val source: Any?, val kind: Int) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> = mutableStateOf(source ?: PhotoClockData())
}

/** What the editor's scaffold stores (kind 6): the data as the options make it, [state]'s value. */
class StateAction(val state: State<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
