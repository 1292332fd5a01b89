package app.launcher.functions

/**
 * An editor's data mapper (declared nowhere; written from CalendarSimpleDetail's call, kind 8):
 * BaseWidgetEditor takes it and keeps nothing of it; the data is handed on unchanged, as
 * ColorPreset's mapper does.
 */
class SwitchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = data
}
