/*
 * Saves the widget update, finishes the activity found from the context, then schedules a delayed
 * relaunch of the config screen.
 */
package app.widget

import android.content.Context
import app.core3.AppScope
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.launch

internal suspend fun finishActivityCoroutine(
    appWidgetId: Int,
    awduWidget: () -> WidgetData,
    widget: WidgetContentDefinition,
    context: Context,
    widgetLabel: String,
) {
    // awduWidget is called once, here, so its data is read only when the update is processed.
    WidgetManager.processWidgetUpdate(
        appWidgetId,
        widgetLabel,
        widget,
        awduWidget()
    )
    // A failure while finishing is recorded and doesn't block the relaunch.
    try {
        val realActivity = ActivityLookup.findActivity(context);
        realActivity?.finish()
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // launch returns at once, so this function finishes without waiting for the one-second delayed
    // start.
    AppScope.SHARED_INSTANCE.scope.launch {
        delayedLaunchCoroutine(context, appWidgetId)
    }
}
