package app.widget.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import com.garrerex.appwidget.x.IntentTrampolineActivity

/**
 * The click of a widget that runs [callback] (an action.WidgeetActionCallback) through
 * IntentTrampolineActivity: WidgetSupport's clickableStartActivity and createActionIntent, which
 * the player buttons call under the renamed o4.f_2 (WidgetSupport.kt is not built).
 */
fun clickableCallback(
    modifier: GlanceModifier,
    context: Context,
    callback: Class<*>,
    appWidgetId: Int,
    parameters: ActionParameters,
): GlanceModifier =
    modifier.clickable(actionStartActivity(callbackIntent(context, callback, appWidgetId, parameters, -1), parameters))

/**
 * The trampoline's intent for [callback] with the widget's id and the click's [parameters]; class,
 * id, view and parameters go into the action and the data, so that each click target keeps its own
 * pending intent.
 */
fun callbackIntent(
    context: Context,
    callback: Class<*>,
    appWidgetId: Int,
    parameters: ActionParameters,
    viewId: Int,
): Intent = Intent(context, IntentTrampolineActivity::class.java).apply {
    action = "ACTION_CALL_BACK" + callback.canonicalName + appWidgetId + viewId + parameters
    setPackage(context.packageName)
    putExtra("WidgetActionReceiver:callbackClass", callback.canonicalName)
    putExtra("WidgetActionReceiver:appWidgetId", appWidgetId)
    putExtra(
        "WidgetActionReceiver:parameters",
        bundleOf(*parameters.asMap().map { (key, value) -> key.name to value }.toTypedArray()),
    )
    data = Uri.Builder().scheme("widgeet-action").path("click")
        .appendQueryParameter("appWidgetId", appWidgetId.toString())
        .appendQueryParameter("viewId", viewId.toString())
        .build()
}
