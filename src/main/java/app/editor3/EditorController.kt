package app.editor3

/** What the Photo Clock editor's parts ask of the editor (ClockEditorBase): whether it offers its second action, the flag toggle; it does not. */
interface EditorController {
    fun canToggle(): Boolean = false

    companion object {
        /** Sets an editor's busy flag (PhotoCopyTask's restore). */
        fun setFlag(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) { state.value = value }
    }
}
