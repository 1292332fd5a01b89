/*
 * Glance action callback that redraws the widget which triggered it by asking a new
 * AppGlanceWidget instance to update that glance id; the action parameters are ignored.
 */
package com.garrerex.appwidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget12.AppGlanceWidget

class RefreshWidgetAction : ActionCallback {
  override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
    AppGlanceWidget().update(context, glanceId)
  }
}
