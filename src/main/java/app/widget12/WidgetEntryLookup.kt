/*
 * Finds the launcher widgets whose state uses the renderer registered for a given content
 * definition.
 */
package app.widget12

import app.launcher.widget.LauncherWidget
import app.widget7.WidgetContentDefinition as BaseWidget

class WidgetEntryLookup(private val target: BaseWidget) {

    /**
     * Takes the first registry key whose value equals the target; if there is no such key or no
     * states yet, the result is empty.
     */
    suspend fun lookup(): List<LauncherWidget> = RendererRegistry.renderersByIdx
        .entries.firstOrNull { it.value == target }?.key
        ?.let { key ->
            WidgetManager.widgetStates.value?.filterValues { state ->
                state.rendererId == key
            }?.toList()?.map { it.second }
        }
        .orEmpty()
}
