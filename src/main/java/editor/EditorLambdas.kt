package editor

import app.presets.BaseWidgetEditor

/** A merged editor action (declared nowhere; written from app/ui6 ClockThemeComposablesKt): kind 2, the size action that the editor page takes and does not run. */
class EditorLambdas(private val editor: BaseWidgetEditor<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
