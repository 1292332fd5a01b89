/*
 * Reads the widget id from the intent on the IO dispatcher, stores it, and then loads that
 * widget's info into the holder. An id of -1 finishes the activity, logs an error when any loggers
 * exist, and returns without changing the holder.
 */
package app.share2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import logging.LogConfig
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun widgetInfoTask(
    holder: MutableState<app.core3.CaptureData?>,
    context: Context,
    intent: Intent,
    widgetIdRef: MutableIntState
) {
    widgetIdRef.intValue = withContext(Dispatchers.IO) { widgetIdLoadTask(intent, context) }
    if (widgetIdRef.intValue == -1) {
        ActivityLookup.findActivity(context)?.finish()
        if (LogConfig.trees.size != 0) {
            LogConfig.log(IllegalArgumentException("appWidgetId == -1").stackTraceToString())
        }
        return
    }

    holder.value = widgetIdRef.intValue.let { getWidgetInfo(context, it) }
}
