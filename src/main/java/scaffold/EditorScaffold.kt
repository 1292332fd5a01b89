package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.presets.BaseWidgetEditor
import app.widget7.WidgetData
import editor.WidgetEditorContent

/**
 * What an editor's scaffold content fills (app/editor3 WidgetEditorContent): its top bar, its
 * content and its two actions; declared nowhere, written from that caller.
 */
class WidgetEditorScaffoldScope {
    var primary: (() -> Any)? = null
    var secondary: (() -> Any)? = null
}

/** Sets the scaffold's first action. */
fun WidgetEditorScaffoldScope.primaryAction(action: () -> Any) {
    primary = action
}

/** Sets the scaffold's second action. */
fun WidgetEditorScaffoldScope.secondaryAction(action: () -> Any) {
    secondary = action
}

/** Draws the scaffold's top bar, [content], where it is called: at the page's top. */
@Suppress("UNUSED_PARAMETER")
fun WidgetEditorScaffoldScope.TopBar(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    content(composer, 1)
}

/** Draws the scaffold's content, [content], under the top bar. */
@Suppress("UNUSED_PARAMETER")
fun WidgetEditorScaffoldScope.Content(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    content(composer, 1)
}

/**
 * An editor's page (app/editor3 ClockEditorBase): [content] fills the scaffold, on the two-tone
 * editors' page body (editor.WidgetEditorContent), which takes what [data] gives as the working
 * copy that the route's apply bar stores. The scaffold's actions and [onBack] are kept, not shown:
 * the route's bar applies and leaves the page.
 */
@Composable
fun EditorScaffold(
    editor: BaseWidgetEditor<*>,
    data: () -> Any?,
    @Suppress("UNUSED_PARAMETER") onBack: () -> Unit,
    content: (WidgetEditorScaffoldScope, Composer, Int) -> Unit,
) {
    val scope = remember { WidgetEditorScaffoldScope() }
    WidgetEditorContent(editor, { data() as WidgetData }, {}) {
        content(scope, currentComposer, 0)
    }
}
