package navigation

import app.presets.BaseWidgetEditor

/**
 * The back action that app/editor3 ClockEditorBase hands its scaffold (kind 5); declared nowhere.
 * The editor route leaves the page itself, so it does nothing more.
 */
class EditorCallback(val editor: BaseWidgetEditor<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
