/*
 * Redraws one widget at a size taken from values read by getWidgetOption. update chooses which
 * width and height values to read by the device's current orientation, resolves the Glance id,
 * then sends one or two layouts through AppWidgetManager, and runCatching swallows any error.
 */
package app.widget12

import android.appwidget.AppWidgetManager
import android.content.res.Configuration
import android.widget.RemoteViews
import analytics.event.AppContextHolder
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.widget12.WidgetSizes.getWidgetOption
import com.garrerex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WidgetSizeUpdater(
    private val appWidgetId: Int,
    private val portrait: Boolean,
    private val sizeTimestamp: Long,
) {

    suspend fun update() {
        runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(AppContextHolder.appContext)
            val context = AppContextHolder.appContext
            // Uses the device's live orientation, not the portrait constructor flag, which only
            // controls the placeholder pass.
            val isPortrait = AppContextHolder.appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val maxWidth =
                if (isPortrait) getWidgetOption(appWidgetId, "appWidgetMinWidth") else getWidgetOption(appWidgetId, "appWidgetMaxWidth")
            val minHeight =
                if (isPortrait) getWidgetOption(appWidgetId, "appWidgetMaxHeight") else getWidgetOption(appWidgetId, "appWidgetMinHeight")
            val cellWidth = DpSize(maxWidth.dp, minHeight.dp)
            val widgetState = runCatching {
                // A widget with no Glance id ends the update before anything is drawn.
                GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
            }.getOrNull() ?: return
            // With the flag set, a fixed layout is shown first and the rendered one follows after the delay
            val totalCells = if (portrait) 2 else 1
            for (currentIndex in 0 until totalCells) {
                if (currentIndex == 1) {
                    // sizeTimestamp is used as the delay in milliseconds between the placeholder
                    // and the composed layout.
                    delay(sizeTimestamp)
                }
                // Example: with the flag set, pass 0 shows the placeholder and pass 1 composes;
                // without it, the single pass 0 composes. A null composition ends the update.
                val nextLayout = if (currentIndex != 0 || !portrait) {
                    withContext(Dispatchers.Default) {
                        RemoteViewsComposer(context, cellWidth, widgetState).compose()
                    } ?: return
                } else {
                    RemoteViews(
                        context.packageName,
                        R.layout.widget_resizing,
                    )
                }
                withContext(Dispatchers.IO) {
                    appWidgetManager.updateAppWidget(appWidgetId, nextLayout)
                }
            }
        }
    }
}
