package app.widget16

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.launcher.widget.WidgetSize
import app.launcher.widget.LaunchWidgetLocation as WidgetStyle
import app.widget16.ThemeMode as WidgetSizeMode
import mapping.toRendererAndData
import app.widget12.WidgetManager

suspend fun refreshWidgetJob(
    prefKey: String,
    isDone: Boolean,
    delayMillis: Int,
    appContext: Context,
    widgetSize: WidgetSize,
    widgetStyle: WidgetStyle
) {
    // The widget id is the part of the session id after the last '-'
    val id = runCatching {
        LocationCache.sessionId.split("-").last().toInt()
    }.getOrElse { -1 }

    // The id is parsed before this reset because "-1".split("-") gives ["", "1"], so parsing
    // afterwards would yield 1 instead of the stored id.
    if (LocationCache.sessionId.startsWith(prefKey)) {
        LocationCache.sessionId = "-1"
    }
    // An id of 0, or -1 from an unparsable tail, skips the loading state.
    if (id > 0) {
        WidgetManager.updateWidget(id, true, 200L)
    }
    // Any failure other than cancellation is logged and dropped here, including the !! on a null
    // state or bitmap in the done branch, so nothing is rendered.
    runCatching {
        if (isDone) {
            val base = WidgetManager.fetchWidgetState(delayMillis)!!
            val locV =
                if (LocationCache.getOrientation(appContext) == WidgetSizeMode.V)
                    // Only the location for the current orientation is reset to scale 0 with the
                    // new size; the other keeps its stored values.
                    base.locationV.copy(scale = 0f, targetSize = widgetSize)
                else base.locationV

            val locH =
                if (LocationCache.getOrientation(appContext) == WidgetSizeMode.H)
                    base.locationH.copy(scale = 0f, targetSize = widgetSize)
                else base.locationH

            val widgetData = base.copy(
                locationV = locV,
                locationH = locH,
            )
            val bitmap = widgetData.toRendererAndData()!!

            WidgetManager.renderWidget(bitmap, true, 0L)

        } else {
            // If there is no state or no bitmap, this branch does nothing.
            val widgetData = WidgetManager.fetchWidgetState(delayMillis)
            if (widgetData != null) {
                // The style goes to the location of the current orientation
                val updated = when (LocationCache.getOrientation(appContext)) {
                    WidgetSizeMode.H -> widgetData.copy(locationH = widgetStyle)
                    WidgetSizeMode.V -> widgetData.copy(locationV = widgetStyle)
                }
                val bitmap = updated.toRendererAndData()
                if (bitmap != null) {
                    WidgetManager.renderWidget(bitmap, true, 0L)
                }
            }
        }
    }.onFailure {
        if (it is CancellationException) throw it
        Log.e("WidgetRefresh", "Widget refresh failed", it)
    }
}
