/*
 * Reads the widget data, then runs ProcessWidgetUpdate on the main dispatcher. Only after that
 * returns does it finish the configuration activity with a success result and schedule the
 * configuration screen to reopen.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.widget12.ProcessWidgetUpdate
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

suspend fun WidgetConfigFlow(
    appWidgetId: Int,
    dataProvider: () -> WidgetData,
    rendererDef: WidgetContentDefinition,
    context: Context,
    rendererParams: String
) {
    val widgetData = dataProvider.invoke()
    withContext(
        Dispatchers.Main, ProcessWidgetUpdate(appWidgetId, widgetData, rendererDef, rendererParams)
    )
    withContext(Dispatchers.Main) {
        FinishAndLaunch(context, appWidgetId)
    }
}
