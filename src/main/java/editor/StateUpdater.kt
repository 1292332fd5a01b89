package editor

import androidx.compose.runtime.MutableState

/**
 * The palette template's edit callback (declared nowhere; written from PaywallContent's two calls,
 * kind 1 the style, kind 2 the colour): the edited value goes into [state] and becomes the
 * selection, and the preview is cleared so it is drawn again. What it does with preview and
 * selection is a guess from their names.
 */
class StateUpdater(
    private val state: MutableState<*>,
    private val previewState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
        selectionState.value = value
        previewState.value = null
    }
}
