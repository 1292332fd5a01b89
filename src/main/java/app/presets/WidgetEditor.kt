package app.presets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.editor.EditorOptions
import app.editor.RendererPreview
import app.editor.WidgetEditorScaffold
import app.editor.WidgetPreviewCard
import app.widget.LocalWidgetData
import app.widget7.WidgetData

/**
 * 在编辑器脚手架中显示渲染预览卡片与预览内容。
 */
@Composable
fun <T> BaseWidgetEditor<T>.renderEditor() {
    val renderer = renderer()
    val widgetData = LocalWidgetData.current
    // Remembered once, so later changes to LocalWidgetData do not reach the preview.
    val dataState = remember { mutableStateOf<WidgetData?>(widgetData) }

    WidgetEditorScaffold {
        RendererPreview {
            // Throws NullPointerException if no widget data was provided.
            val scale = renderer.getLabelProvider()(dataState.value!!)
            WidgetPreviewCard(this@renderEditor, scale, 0.9f, dataState.value!!)
        }
        EditorOptions(previewContent)
    }
}
