package actions

import app.editor3.EditorController
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The first action of the Photo Clock editor's scaffold (app/editor3 WidgetEditorContent), over
 * its [editor] and its text and colour states; declared nowhere. What it does is not shown: the
 * editor route's bar applies and leaves the page, so it leaves the states as they are.
 */
class CloseEditorAction(
    val scope: CoroutineScope,
    val editor: EditorController,
    vararg val states: MutableState<Any?>,
) : () -> Any {
    override fun invoke(): Any = Unit
}
