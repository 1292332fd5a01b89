package app.widget12

import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.ui.unit.IntSize
import app.core3.CaptureData
import app.core3.SizeData
import app.ui.helpers.toDpSize
import app.widget7.InitWidgetContinuation
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.scaleSizeHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Builds [RemoteViews] whose image shows a bitmap capture of [renderer] drawing [data].
 */
class RemoteViewsBuilder(val renderer: WidgetContentDefinition, val context: Context, val data: WidgetData, val widgetKey: String) :
    suspend CoroutineScope.() -> RemoteViews {
    override suspend fun invoke(scope: CoroutineScope): RemoteViews {
        val pkg = context.packageName
        val views = RemoteViews(pkg, com.garrerex.appwidget.R.layout.widget_setup)
        // The renderer's data scale is fitted via scaleSizeHeight to a 900 by 900 size. The result
        // is then converted to dp for the capture size.
        val config = scaleSizeHeight(renderer.dataScale(data), IntSize(900, 900))
        val dpSize = config.toDpSize(context)

        // Capture the content as a bitmap
        val captureData = CaptureData(
            renderer.idx,
            data,
            SizeData(dpSize.width.value, dpSize.height.value),
            -1,
            widgetKey
        )
        // The capture runs to completion here before the views are returned.
        val bitmap = runBlocking(block = InitWidgetContinuation(context, captureData))

        // Attach bitmap to the RemoteViews image view
        if (bitmap != null) {
            views.setImageViewIcon(
                com.garrerex.appwidget.R.id.wp_image,
                Icon.createWithBitmap(bitmap)
            )
        }
        return views
    }
}
