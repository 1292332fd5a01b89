/*
 * Glance action that opens the configuration screen for the widget that fired it, then redraws
 * that widget. The widget id comes from AppWidgetId when the glance id is one; for any other type
 * it is read by reflection from the last declared int field, and -1 is passed when no such field
 * exists.
 */
package com.garrerex.glance

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.ActionCallback
import app.widget12.WidgetComposables
import app.widget12.AppGlanceWidget

class EditWidgetAction : ActionCallback {
  override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
    val appWidgetId =
      when (glanceId) {
        is AppWidgetId -> glanceId.appWidgetId
        else -> {
          // Fallback: read the last int field of the id by reflection
          val field =
            glanceId.javaClass.declaredFields.lastOrNull { it.type == Int::class.javaPrimitiveType }
          if (field != null) {
            // Lets getInt read the field even when it is private.
            field.isAccessible = true
            field.getInt(glanceId)
          } else -1
        }
      }

    context.startActivity(WidgetComposables.createConfigIntent(context, appWidgetId))
    AppGlanceWidget().update(context, glanceId)
  }
}
