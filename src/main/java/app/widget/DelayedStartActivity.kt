/*
 * Waits one second, then starts the widget configuration activity for the given widget id,
 * starting it through the registry's application context rather than the passed context.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.delay
import app.widget12.RendererRegistry
import app.widget12.WidgetComposables
import com.garrerex.appwidget.WidgetConfigActivity

suspend fun DelayedStartActivity(context: Context, appWidgetId: Int) {
    delay(1000L)
    val appContext = RendererRegistry.appContext
    WidgetConfigActivity.DEFAULT_VALUE
    appContext.startActivity(WidgetComposables.createConfigIntent(context, appWidgetId))
}
