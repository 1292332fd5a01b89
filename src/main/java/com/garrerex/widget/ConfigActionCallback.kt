/*
 * Starts the configure activity for the clicked widget, using the widget id that the click's
 * parameters carry.
 */
package com.garrerex.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.actions.appWidgetIdKey

/**
 * A click on the placeholder widget opens its configuration.
 */
class ConfigActionCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // A click without an id names no widget to configure, so it does nothing.
        val appWidgetId = parameters[appWidgetIdKey] ?: return
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the activity.
        context.startActivity(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(ComponentName(context.packageName, "com.garrerex.appwidget.WidgetConfigActivity"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
