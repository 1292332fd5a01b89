package widgetinfo

import android.appwidget.AppWidgetManager
import app.widget12.RendererRegistry

/** The placed widgets as ContentLambda kind 23 counts them: how many widget ids the app's providers hold. */
object WidgetStore {
    @JvmStatic
    fun installedSize(): Int {
        val context = RendererRegistry.appContext
        val manager = AppWidgetManager.getInstance(context)
        return manager.getInstalledProvidersForPackage(context.packageName, null).sumOf { manager.getAppWidgetIds(it.provider).size }
    }
}
