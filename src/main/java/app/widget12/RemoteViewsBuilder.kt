package app.widget12

import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.core3.CaptureData
import app.core3.SizeData
import app.core3.WidgetManager as Capturer
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.computeScaledSize00
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Builds [RemoteViews] whose image shows a bitmap capture of [renderer] drawing [data].
 */
class RemoteViewsBuilder(val renderer: WidgetContentDefinition, val context: Context, val data: WidgetData, val widgetKey: String) :
    suspend (CoroutineScope) -> RemoteViews {
    override suspend fun invoke(scope: CoroutineScope): RemoteViews {
        val pkg = context.packageName
        val views = RemoteViews(pkg, com.garrerex.R.layout.widget_setup)
        // The renderer's aspect ratio (its labelProvider) is fitted into 900 by 900 pixels. The
        // result is then converted to dp for the capture size.
        val config = computeScaledSize00(renderer.labelProvider(data).toFloat(), DpSize(900.dp, 900.dp))
        val dpSize = config.div(context.resources.displayMetrics.density)

        // Capture the content as a bitmap
        val captureData = CaptureData(
            renderer.configId,
            data,
            SizeData(dpSize.width.value, dpSize.height.value),
            -1,
            widgetKey
        )
        // The capture runs to completion here before the views are returned.
        val bitmap = runBlocking { Capturer.INSTANCE.captureRenderer(context, captureData) }

        // Attach bitmap to the RemoteViews image view
        if (bitmap != null) {
            views.setImageViewIcon(
                com.garrerex.R.id.wp_image,
                Icon.createWithBitmap(bitmap)
            )
        }
        return views
    }
}
