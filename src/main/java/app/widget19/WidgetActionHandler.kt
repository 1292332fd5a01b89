/*
 * Rebuilds widget action parameters from an intent's extras, creates a callback object from a
 * class name carried in those extras, and runs it for the given widget id. It then switches to the
 * main dispatcher and runs a WidgetFinishAction for finishTarget. Any failure other than
 * cancellation is logged and followed by the same finishing step.
 */
package app.widget19

import action.WidgeetActionCallback
import android.content.Intent
import androidx.glance.action.ActionParameters
import androidx.glance.action.mutableActionParametersOf
import androidx.glance.appwidget.action.ToggleableStateKey
import com.garrerex.appwidget.x.IntentTrampolineActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The intent supplies all input, widget is what the callback receives, and finishTarget only goes
 * to the finishing step.
 */
class WidgetActionHandler(
    private val intent: Intent,
    private val widget: IntentTrampolineActivity,
    private val finishTarget: IntentTrampolineActivity
) {

    suspend fun handle() {
        try {
            // These IllegalArgumentExceptions are caught below, so a malformed intent is logged
            // and still finished rather than crashing.
            val intentExtras = intent.extras ?: throw IllegalArgumentException("The intent must have action parameters extras.")
            val parametersBundle = intentExtras.getBundle("WidgetActionReceiver:parameters") ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: WidgetActionReceiver:parameters")

            val mutablePreferences = mutableActionParametersOf().apply {
                // Each bundle key becomes an ActionParameters.Key with the same name, keeping its
                // untyped value.
                parametersBundle.keySet().forEach { key ->
                    set(ActionParameters.Key(key), parametersBundle.get(key))
                }
                // Added only when present, so a missing extra never reads as unchecked.
                if (intentExtras.containsKey("android.widget.extra.CHECKED")) {
                    set(ToggleableStateKey, intentExtras.getBoolean("android.widget.extra.CHECKED"))
                }
            }
            // Building the log string is skipped when no output is configured.
            if (LogConfig.trees.isNotEmpty()) {
                LogConfig.logger.log("actionCallback: $mutablePreferences")
            }
            val callbackClass = intentExtras.getString("WidgetActionReceiver:callbackClass")
                ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: WidgetActionReceiver:callbackClass")
            // Checked separately because getInt returns 0 for an absent key, which would pass as a
            // valid id.
            if (!intent.hasExtra("WidgetActionReceiver:appWidgetId")) {
                throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: WidgetActionReceiver:appWidgetId")
            }
            val appWidgetId = intentExtras.getInt("WidgetActionReceiver:appWidgetId")
            val callback =
                Class.forName(callbackClass).run {
                    // Checked before newInstance so a wrong class fails with this message instead
                    // of a cast error.
                    check(WidgeetActionCallback::class.java.isAssignableFrom(this)) {
                        "Provided class must implement WidgeetActionCallback."
                    }
                    // This needs an accessible no-argument constructor; otherwise the reflective
                    // call throws and falls to the catch below.
                    newInstance() as WidgeetActionCallback
                }
            // The finishing step runs only after this call returns.
            callback.onAction(widget, appWidgetId, mutablePreferences)

            // 回到主线程完成收尾
            withContext(Dispatchers.Main, WidgetFinishAction(finishTarget, null) as suspend CoroutineScope.() -> Unit)
        } catch (cause: CancellationException) {
            // Rethrown so cancellation reaches the caller and skips the finishing step, unlike
            // other failures.
            throw cause
        } catch (t: Throwable) {
            // The missing-extra, bad-class and callback errors from above all end here.
            LogConfig.logger.log("actionCallback failed: $t")
            // Same finishing block as the success path, so finishTarget gets it either way.
            withContext(Dispatchers.Main, WidgetFinishAction(finishTarget, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
