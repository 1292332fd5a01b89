/*
 * Forwards the widget action callback straight to performAction, reusing the widget id it already
 * receives.
 */
package com.garrerex.player.actions

import android.content.Context
import androidx.glance.action.ActionParameters
import launch.performAction
import action.WidgeetActionCallback

class PlayerWidgeetCallBack : WidgeetActionCallback {
    override suspend fun onAction(context: Context, appWidgetId: Int, parameters: ActionParameters) {
        performAction(context, appWidgetId, parameters)
    }
}
