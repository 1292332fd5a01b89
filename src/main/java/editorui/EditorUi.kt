package editorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.presets.BaseWidgetEditor
import app.widget.LocalWidgetDataState
import app.widget7.WidgetData

/** The editor page's frame for an editor that keeps its own working data (written from TwoToneKt's call). */
object EditorUi {
    /**
     * Draws [content] and hands what [dataProvider] gives to the editor screen's working data
     * (which the preview and the apply bar read) each time it changes. [onSize] is not called here.
     */
    @Composable
    fun WidgetEditorContent(
        editor: BaseWidgetEditor<*>,
        dataProvider: () -> Any?,
        onSize: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val state = LocalWidgetDataState.current
        val data = dataProvider() as WidgetData
        SideEffect {
            if (state != null && state.value != data) state.value = data
        }
        content()
    }
}
