package app.launcher

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import app.balloon.LocalRendererContext
import app.launcher.widget.LaunchWidgetLocation
import app.widget7.getPreviewViewCache
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * A placed widget as it is drawn: its renderer and data, its id and key, and where it sits in
 * portrait and in landscape.
 */
data class LauncherRendererAndData(
    val renderer: WidgetContentDefinition,
    val data: WidgetData,
    val appWidgetId: Int,
    val uid: String,
    val locationV: LaunchWidgetLocation,
    val locationH: LaunchWidgetLocation,
) {
    /** Draws the widget's content at [size], with the values kept for this widget between renders. */
    @Composable
    fun Content(appWidgetId: Int, size: DpSize, context: Context) {
        CompositionLocalProvider(LocalSize provides size, LocalRendererContext provides getPreviewViewCache(appWidgetId)) {
            renderer.renderContent(data)
        }
    }
}
