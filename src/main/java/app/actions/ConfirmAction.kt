package app.actions

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent

/**
 * The placement editor's confirm (kind 23 of the compiled click lambdas): notes "done" for the
 * editor's close, answers the widget's configure request as configured (the result that
 * FinishConfigActivity gives too) and closes the editor.
 */
class ConfirmAction(kind: Int, private val extras: MutableMap<String, Any>, private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        extras["done"] = true
        val activity = activity ?: return
        val appWidgetId = activity.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        activity.finish()
    }
}
