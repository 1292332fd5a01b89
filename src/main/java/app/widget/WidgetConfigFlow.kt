package app.widget

import android.content.Context
import app.coroutine.CoroutineUtils
import app.dispatchers.MainDispatcher
import app.widget.support.WidgetSupport
import app.widget12.RendererSetup
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * Has no demo check; it always sets up the renderer, then finishes the Activity and reopens the
 * config screen.
 */
suspend fun WidgetConfigFlow(
    appWidgetId: Int,
    dataProvider: () -> WidgetData,
    rendererDef: WidgetContentDefinition,
    context: Context,
    rendererParams: String
) {
    val widgetData = dataProvider.invoke()
    WidgetSupport.runOnMainDispatcher(
        RendererSetup(appWidgetId, widgetData, rendererDef, rendererParams, null)
    )
    // Finishing the Activity runs on the main dispatcher, and only after renderer setup has
    // returned.
    CoroutineUtils.withContext(MainDispatcher.dispatcher) {
        FinishAndLaunch(context, appWidgetId)
    }
}
