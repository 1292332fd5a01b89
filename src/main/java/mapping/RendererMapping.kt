package mapping

import app.launcher.LauncherRendererAndData
import app.launcher.widget.LauncherWidget
import app.widget12.RendererRegistry
import app.widget7.WidgetData

/**
 * The stored widget as it is drawn: its registered renderer with its data read back through the
 * renderer's converter; null when the renderer is unknown or the widget holds no data.
 */
fun LauncherWidget.toRendererAndData(): LauncherRendererAndData? {
    val renderer = RendererRegistry.getRenderer(rendererId) ?: return null
    val payload = data ?: return null
    @Suppress("UNCHECKED_CAST")
    val widgetData = (renderer.converter as (String, Long) -> WidgetData)(payload, dataVersion)
    return LauncherRendererAndData(renderer, widgetData, appWidgetId, widgetKey, locationV, locationH)
}
