/*
 * Shows the editor scaffold with a preview card of the current widget data, scaled by the
 * renderer, above the options built from previewContent.
 */
package app.presets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.editor.EditorOptions
import editor.RendererPreview
import app.editor.WidgetEditorScaffold
import app.widget.WidgetPreviewCard
import app.widget.LocalWidgetData
import app.widget7.WidgetData

/**
 * 在编辑器脚手架中显示渲染预览卡片与预览内容。
 */
@Composable
fun <T> BaseWidgetEditor<T>.renderEditor() {
    val renderer = renderer()
    val widgetData = LocalWidgetData.current
    val dataState = remember { mutableStateOf<WidgetData?>(widgetData) }

    WidgetEditorScaffold {
        RendererPreview {
            // LocalWidgetData must supply data here, since the state is unwrapped with !!.
            val scale = renderer.labelProvider(dataState.value!!).toFloat()
            this@renderEditor.WidgetPreviewCard(scale, 0.9f, dataState.value!!)
        }
        EditorOptions(previewContent)
    }
}
