package app.widget12

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.event.EventTracker
import app.widget7.WidgetContentDefinition

/**
 * A one-shot [BroadcastReceiver] for the widget creation callback. On receipt it
 * unregisters itself from [context], runs [listener], notifies every pending request
 * and logs a "create_widget_success" event for [content].
 */
class CreateWidgetReceiver(val context: Context, val listener: () -> Unit, val content: WidgetContentDefinition) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // The receiver unregisters first, through the stored context rather than the delivered
        // one, so it handles only one broadcast.
        this.context.unregisterReceiver(this)
        listener()
        for (widgetRequest in WidgetManager.listeners) {
            widgetRequest.onCreateSuccess()
        }
        val content = content
        EventTracker.logEvent("create_widget_success", RendererLogger(content))
    }
}
