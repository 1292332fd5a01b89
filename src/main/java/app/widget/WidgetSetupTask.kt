package app.widget

import android.content.Context
import app.coroutine.CoroutineUtils
import app.dispatchers.MainDispatcher
import app.navigation.PendingResult
import app.presets.addFormItem
import app.widget.support.WidgetSupport
import app.widget12.RendererSetup
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

suspend fun WidgetSetupTask(
    appWidgetId: Int,
    dataProvider: () -> WidgetData,
    rendererDef: WidgetContentDefinition,
    callback: PendingResult?,
    context: Context,
    rendererParams: String,
    isDemo: Boolean
) {
    // Demo mode only records the form item; no renderer is set up and no Activity is finished.
    if (isDemo) {
        callback?.addFormItem(rendererDef.configId)
        return
    }

    val widgetData = dataProvider.invoke()
    // Renderer setup completes before the Activity is finished, so the widget is configured when
    // the result is returned.
    WidgetSupport.runOnMainDispatcher(
        RendererSetup(appWidgetId, widgetData, rendererDef, rendererParams, null)
    )
    CoroutineUtils.withContext(MainDispatcher.dispatcher) {
        FinishConfigActivity(context, appWidgetId)
    }
}
