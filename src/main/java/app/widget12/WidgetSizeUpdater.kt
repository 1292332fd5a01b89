package app.widget12

import android.appwidget.AppWidgetManager
import android.content.res.Configuration
import android.widget.RemoteViews
import app.glance.GlanceIdLookup
import app.size.CellSizeCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WidgetSizeUpdater(
    private val appWidgetId: Int,
    private val portrait: Boolean,
    private val sizeTimestamp: Long,
) {

    suspend fun update() {
        // Any failure ends the update quietly, and nothing is thrown to the caller.
        runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(AppContextHolder.appContext())
            val context = AppContextHolder.appContext()
            // Orientation comes from the current configuration; the portrait parameter only
            // decides whether a fixed layout is shown first.
            val isPortrait = AppHolder.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // Uses the usual widget option pairing: portrait uses min width with max height, and
            // landscape uses max width with min height.
            val maxWidth =
                if (isPortrait) appWidgetId.getAppWidgetOption("appWidgetMinWidth") else appWidgetId.getAppWidgetOption("appWidgetMaxWidth")
            val minHeight =
                if (isPortrait) appWidgetId.getAppWidgetOption("appWidgetMaxHeight") else appWidgetId.getAppWidgetOption("appWidgetMinHeight")
            val cellWidth = CellSizeCalculator.toSize(maxWidth, minHeight)
            // Without a matching Glance id, nothing is pushed to the widget.
            val widgetState = GlanceIdLookup.getGlanceId(
                context,
                AppGlanceWidget::class.java,
                appWidgetId,
            ) ?: return
            // With the flag set, a fixed layout is shown first and the rendered one follows after the delay
            val totalCells = if (portrait) 2 else 1
            for (currentIndex in 0 until totalCells) {
                if (currentIndex == 1) {
                    // Only the second pass waits, and sizeTimestamp is used as a delay in
                    // milliseconds.
                    delay(sizeTimestamp)
                }
                // If rendering yields null, the update stops without replacing what is on screen.
                val nextLayout = if (currentIndex != 0 || !portrait) {
                    withContext(Dispatchers.Default) {
                        renderWidgetViews(context, cellWidth, widgetState)
                    } ?: return
                } else {
                    RemoteViews(
                        context.packageName,
                        R.layout.flutter_platform_plugin_ignore_scroll_hint_notifier,
                    )
                }
                withContext(Dispatchers.IO) {
                    appWidgetManager.updateAppWidget(appWidgetId, nextLayout)
                }
            }
        }
    }
}
