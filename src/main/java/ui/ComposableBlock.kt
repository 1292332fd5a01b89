package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.presets.BaseWidgetEditor
import app.widget7.WidgetData
import editor.RendererPreview
import editor.WidgetPreviewCard

/**
 * The top bar of the Photo Clock editor's scaffold (app/editor3 WidgetEditorContent, kind 16):
 * the widget's preview with the data as the options make it ([data]); declared nowhere, written
 * from that caller ([frame], the frame's state, is drawn by the preview through the data).
 */
class ComposableBlock(val editor: Any?, val frame: State<Any?>, val data: State<Any?>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { Preview() } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Preview() {
        val shown = data.value as? WidgetData ?: return
        RendererPreview {
            WidgetPreviewCard(editor as BaseWidgetEditor<*>, 0.0f, 0.9f, shown, null, false)
        }
    }
}
