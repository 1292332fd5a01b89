/*
 * Collects the V and H locations for one widget type, bundles them with the data source,
 * descriptor and name, and asks WidgetManager to render without forcing, with a 300 ms delay.
 */
package app.widget12

import app.launcher.LauncherRendererAndData
import app.widget16.LocationCache
import app.launcher.widget.DefaultConfig
import app.widget16.ThemeMode as WidgetSizeMode
import app.widget7.WidgetContentDefinition as Repository
import app.widget7.WidgetData as RendererDescriptor

class WidgetUpdateJob(
    private val widgetType: Int,
    private val descriptor: RendererDescriptor,
    private val repository: Repository,
    private val widgetName: String,
) {
    suspend fun update() {
        // A missing cache entry for a mode is created from DefaultConfig.defaultLocation, so both
        // sizes are always present.
        val sizeV = LocationCache.getOrCreateLocation(
            widgetType,
            WidgetSizeMode.V
        ) { DefaultConfig.defaultLocation }
        val sizeH = LocationCache.getOrCreateLocation(
            widgetType,
            WidgetSizeMode.H
        ) { DefaultConfig.defaultLocation }
        val dscr = LauncherRendererAndData(
            repository,
            descriptor,
            widgetType,
            widgetName,
            sizeV,
            sizeH
        )
        WidgetManager.renderWidget(
            dscr,
            forceUpdate = false,
            delayMs = 300L
        )
    }
}
