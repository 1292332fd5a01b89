package editor

import androidx.compose.runtime.Composable
import app.presets.BaseWidgetEditor
import app.widget7.WidgetContentDefinition
import app.widget14.ScreenLambda as WidgetHost

/**
 * An editor named [name] for the kind [spec] (app/editor3 ClockEditorBase, the Photo Clock's): a
 * [BaseWidgetEditor] whose content is [renderEditor]; declared nowhere, written from that caller.
 */
abstract class BaseEditor(name: String, val host: WidgetHost, val spec: WidgetContentDefinition) :
    BaseWidgetEditor<Any?>(name, { it }, { (this as BaseEditor).renderEditor() }) {

    /** The editor's page. */
    @Composable
    abstract fun renderEditor()

    companion object {
        /** The effects every editor page starts with; nothing shows what they do, so there are none. */
        @Composable
        fun BaseEffects() {
        }
    }
}
