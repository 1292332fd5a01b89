/*
 * Skips negative widget ids; otherwise waits 100 ms and then runs RenderWidgetUpdate for the
 * widget on the main dispatcher, suspending the caller throughout.
 */
package app.widget17

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedWidgetUpdate(
    private val context: Context,
    private val widgetId: Int
) {

    suspend fun invokeSuspend() {
        if (widgetId < 0) return

        delay(100L)

        withContext(Dispatchers.Main) {
            RenderWidgetUpdate(context, widgetId).invokeSuspend()
        }
    }
}
