package app.actions

import android.content.Context
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.clickable
import androidx.glance.action.toMutableParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.actionRunCallback

/** The app widget id that a widget's click action carries. */
val appWidgetIdKey = ActionParameters.Key<Int>("appWidgetId")

/**
 * Runs [callback] on a click, with [params] and the widget's [appWidgetId].
 */
fun GlanceModifier.configClickable(
    context: Context,
    callback: Class<out ActionCallback>,
    appWidgetId: Int,
    params: ActionParameters,
): GlanceModifier {
    val all = params.toMutableParameters().apply { set(appWidgetIdKey, appWidgetId) }
    return clickable(actionRunCallback(callback, all))
}
