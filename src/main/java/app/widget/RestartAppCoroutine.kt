/*
 * Outside settings, saves the widget and restarts the app from its launcher intent; from settings,
 * only passes the config id to addFormItem.
 */
package app.widget

import android.content.Context
import androidx.navigation.NavController as PendingResult
import app.presets.addFormItem
import app.ui.ToastHelper
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import com.google.android.gms.internal.play_billing.ActivityLookup

internal suspend fun restartAppCoroutine(
    appWidgetId: Int, 
    awduDevice: () -> WidgetData,
    widget: WidgetContentDefinition,
    activity: PendingResult?,
    context: Context,
    widgetLabel: String, 
    isLaunchedFromSettings: Boolean,
) {
    // awduDevice is called only in this branch, so the settings path never builds widget data.
    if (!isLaunchedFromSettings) {
        WidgetManager.processWidgetUpdate(
            appWidgetId,
            widgetLabel,
            widget,
            awduDevice()
        )
        ToastHelper.showToast(context.resources.getString(com.garrerex.R.string.widget_applied))

        // Relaunch the app from its launcher entry and close the current activity.
        val packageName = context.packageName
        val restartIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher entry; then
        // nothing restarts, but the activity still finishes.
        if (restartIntent != null) {
            // NEW_TASK is needed because context may not be an Activity.
            restartIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(restartIntent)
        }

        val realActivity = ActivityLookup.findActivity(context)
        realActivity?.finish()
    } else {
        if (activity != null) {
            activity.addFormItem(widget.configId)
        }
    }
    
}
