/*
 * Fills an editor scaffold from the state holders it captured. It keeps one coroutine scope across
 * calls and builds a confirm action from that scope, the controller and stateA. It then adds
 * preview and settings content. The scope must exist before the action is built, and the action is
 * set before Preview and Settings run.
 */
package app.valvarex

import editor.EditorComponents
import editor.WidgetEditorScaffoldScope
import editorparts.PreviewContent
import editorparts.ScopedAction
import kotlinx.coroutines.CoroutineScope
import p0.Y_2
import p0.d1_2
import p0.l
import p0.m_2
import p0.q_2
import p0.r_2
import settingsparts.SettingsContent
import snapshot.SnapshotController
import widgets.WidgetKind

class EditorScaffoldContent(
    private val stateA: Y_2,
    private val onChange: SnapshotController,
    private val titleState: d1_2,
    private val valueState: Y_2,
    private val previewState: d1_2,
    private val scope: WidgetKind,
    private val fontSize: Y_2,
    private val padding: Y_2,
    private val colorState: Y_2,
    private val backgroundState: Y_2,
    private val cornerRadius: Y_2,
) : (WidgetEditorScaffoldScope, m_2, Int) -> Unit {
    override fun invoke(
        scaffold: WidgetEditorScaffoldScope,
        composer: m_2,
        changed: Int,
    ) {
        val impl = composer as q_2
        val empty = l.a
        var scopeValue = impl.M()
        // The value from impl.M() is replaced through r_2.r and handed to impl.k0 only when it is
        // l.a.
        if (scopeValue === empty) {
            scopeValue = r_2.r(impl)
            impl.k0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        // Boolean or evaluates every operand, so all three checks run on each call; any true
        // result rebuilds the action.
        val invalid = impl.i(coroutineScope) or impl.g(stateA) or impl.i(onChange)
        var action = impl.M()
        if (invalid || action === empty) {
            action = ScopedAction(coroutineScope, onChange, stateA, 11)
            impl.k0(action)
        }
        @Suppress("UNCHECKED_CAST")
        EditorComponents.setOnConfirm(scaffold, action as () -> Unit)
        val preview = x0.d_2.d(-1328238254, PreviewContent(titleState, valueState, previewState, 6), impl)
        // Keeps bits 0x2 to 0x8 of changed and adds 0x30; for example changed = 7 gives 6 or 0x30
        // = 54, and the same flags go to both Preview and Settings.
        val flags = changed and 0xe or 0x30
        EditorComponents.Preview(scaffold, preview, impl, flags)
        EditorComponents.Settings(
            scaffold,
            x0.d_2.d(
                -3274469,
                SettingsContent(
                    scope,
                    fontSize,
                    padding,
                    colorState,
                    backgroundState,
                    cornerRadius,
                    onChange,
                    valueState,
                    stateA,
                    1,
                ),
                impl,
            ),
            impl,
            flags,
        )
    }
}
