package app.widget

import android.content.Context
import app.core3.AppScope
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.play_billing.m0_2
import kotlinx.coroutines.launch

internal suspend fun finishActivityCoroutine(
    appWidgetId: Int,
    awduWidget: () -> WidgetData,
    widget: WidgetContentDefinition,
    context: Context,
    widgetLabel: String,
) {
    WidgetManager.processWidgetUpdate(
        appWidgetId,
        widgetLabel,
        widget,
        awduWidget()
    )
    // A failure while finishing is handed to J1_2.b0 and doesn't block the relaunch.
    try {
        val realActivity = m0_2.r(context);
        realActivity?.finish()
    } catch (e: Throwable) {
        J1_2.b0(e)
    }
    // Runs in AppScope.scope, so this returns without waiting out the delay.
    AppScope.scope.launch {
        delayedLaunchCoroutine(context, appWidgetId)
    }
}
