/*
 * Defers a widget refresh to composition disposal: dispose reads the "done" flag from params,
 * treating a missing one as false, and starts refreshWidgetJob with the stored key, delay, size
 * and style.
 */
package app.widget16

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import app.launcher.widget.WidgetSize
import app.launcher.widget.LaunchWidgetLocation as WidgetStyle
import app.core3.AppScope
import kotlinx.coroutines.launch

class RefreshDisposable(
    private val params: MutableMap<String, Any>,
    private val prefKey: String,
    private val delayMillis: Int,
    private val context: Context,
    private val widgetSize: WidgetSize,
    private val widgetStyle: WidgetStyle
) : DisposableEffectResult {
    override fun dispose() {
        val isDone = params.getOrDefault("done", false) as Boolean
        // dispose cannot suspend, so the refresh runs as a coroutine on the shared app scope.
        AppScope.SHARED_INSTANCE.launch {
            refreshWidgetJob(prefKey, isDone, delayMillis, context, widgetSize, widgetStyle)
        }
    }
}
