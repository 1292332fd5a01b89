package app.widget

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.widget18.WidgetViewModel
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlinx.coroutines.launch

/**
 * Stores [data] as the placed widget [widgetKey]'s data (its row's renderer drawing it) and draws
 * the widget again; a key that no placed widget holds saves nothing.
 */
fun WidgetViewModel.saveWidget(context: Context, widgetKey: String, data: WidgetData) {
    viewModelScope.launch {
        val row = WidgetManager.getAllWidgetValues().firstOrNull { it.widgetKey == widgetKey } ?: return@launch
        val renderer = RendererRegistry.getRenderer(row.rendererId) ?: return@launch
        WidgetManager.processWidgetUpdate(row.appWidgetId, row.rendererId, renderer, data)
    }
}

/** Makes [renderer] the editor's selection: the renderer whose widget the screen edits. */
fun WidgetViewModel.attach(renderer: WidgetContentDefinition?) {
    mutableSelection.value = renderer
}
