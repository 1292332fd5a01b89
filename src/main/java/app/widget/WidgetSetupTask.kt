/*
 * In demo mode it navigates to the form item and returns. Otherwise it reads the widget data and
 * runs ProcessWidgetUpdate on the main dispatcher. It then finishes the configuration activity
 * with a success result and refreshes the widget a second later.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.navigation.NavController as PendingResult
import app.presets.addFormItem
import app.widget12.ProcessWidgetUpdate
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
    if (isDemo) {
        callback?.addFormItem(rendererDef.configId)
        return
    }

    val widgetData = dataProvider.invoke()
    // The update completes before FinishConfigActivity runs, so the activity closes only after the
    // widget has been processed.
    withContext(
        Dispatchers.Main, ProcessWidgetUpdate(appWidgetId, widgetData, rendererDef, rendererParams)
    )
    withContext(Dispatchers.Main) {
        FinishConfigActivity(context, appWidgetId)
    }
}
