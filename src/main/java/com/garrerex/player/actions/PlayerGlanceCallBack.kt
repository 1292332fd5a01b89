/*
 * Passes a Glance widget action to performAction with an integer widget id taken from the
 * GlanceId. AppWidgetId values give their appWidgetId directly, and any other GlanceId
 * implementation is inspected by reflection.
 */
package com.garrerex.player.actions

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.ActionCallback
import launch.performAction

class PlayerGlanceCallBack : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        if (glanceId is AppWidgetId) {
            performAction(context, glanceId.appWidgetId, parameters)
            return
        }

        // Otherwise take the last int field of the id's implementation, or -1 if there is none.
        val appWidgetId = glanceId.javaClass.declaredFields
            .lastOrNull { field -> field.type == Int::class.javaPrimitiveType }
            ?.apply { isAccessible = true }
            ?.getInt(glanceId)
            ?: -1

        // When reflection finds no int field, -1 is forwarded and performAction runs with it
        // unchanged.
        performAction(context, appWidgetId, parameters)
    }
}
