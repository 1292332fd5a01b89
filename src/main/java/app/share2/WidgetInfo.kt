package app.share2

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.core3.CaptureData
import app.core3.SizeData
import app.widget17.WidgetDataFetcher
import app.widget7.computeScaledSize00
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The capture of placed widget [appWidgetId] for the share screen (written from WidgetInfoTask's
 * call, as ShareActions' createShareItem makes it): its stored renderer and data, sized to its
 * renderer's aspect ratio inside 1024 px, in dp; null when no widget or renderer is stored.
 */
suspend fun getWidgetInfo(context: Context, appWidgetId: Int): CaptureData? {
    val widget = withContext(Dispatchers.IO) { WidgetDataFetcher(appWidgetId).invokeSuspend() } ?: return null
    val side = (1024 / context.resources.displayMetrics.density).dp
    val size = computeScaledSize00(widget.renderer.labelProvider(widget.data).toFloat(), DpSize(side, side))
    return CaptureData(widget.renderer.configId, widget.data, SizeData(size.width.value, size.height.value), appWidgetId, widget.uid)
}
