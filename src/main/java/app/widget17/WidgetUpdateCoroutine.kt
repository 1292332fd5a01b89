/*
 * Resolves the widget id from the intent on the IO dispatcher and stores it in a Compose state;
 * when the stored id is -1, the hosting activity is finished and an error is logged.
 */
package app.widget17

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig

class WidgetUpdateCoroutine(
    private val context: Context,
    private val intent: Intent?,
    private val widgetState: MutableState<Int>
) {

    suspend fun invokeSuspend() {
        val widgetId =
            withContext(Dispatchers.IO) {
                WidgetIdReader(intent, context).invokeSuspend()
            }

        widgetState.value = widgetId

        if (widgetState.value == -1) {
            val activity = ActivityLookup.findActivity(context)
            activity?.finish()
            val logger = LogConfig.logger
            // The error is logged only when a Timber tree is planted.
            if (LogConfig.trees.isNotEmpty()) {
                // The exception is created only to format a stack trace and is never thrown.
                logger.e(IllegalArgumentException("appWidgetId == -1").stackTraceToString())
            }
        }
    }
}
