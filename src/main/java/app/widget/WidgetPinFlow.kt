/*
 * Handles an add-to-home-screen request. Demo mode only navigates to the form item. Otherwise it
 * logs three analytics events and asks WidgetManager to pin the widget with a close action. It
 * then sets pinRequested when pinning is unsupported or no widget exists afterward.
 */
package app.widget

import android.content.Context
import analytics.event.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavController as PendingResult
import app.presets.BaseWidgetEditor
import app.presets.addFormItem
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState as ResourceState
import app.widget12.WidgetManager
import app.widget12.WidgetKind as WidgetPosition
import app.widget18.WidgetViewModel
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

suspend fun WidgetPinFlow(
    isDemo: Boolean,
    callback: PendingResult?,
    rendererDef: WidgetContentDefinition,
    context: Context,
    dataProvider: () -> WidgetData,
    positionProvider: () -> WidgetPosition,
    rendererParams: String,
    pinRequested: MutableState<Boolean>,
    analytics: BaseWidgetEditor<*>,
    scope: CoroutineScope,
    viewModel: WidgetViewModel,
    repository: ResourceState
) {
    // Demo mode skips analytics and pinning entirely. With a null callback it does nothing at all.
    if (isDemo) {
        callback?.addFormItem(rendererDef.configId)
        return
    }

    // Three events go out for one request. The third name embeds the configId, so each definition
    // gets its own event name.
    EventTracker.logEvent("widget_add_to_home_screen", RendererLogger(analytics, rendererDef, 0))
    EventTracker.logEvent("w_add", RendererLogger(analytics, rendererDef, 1))
    EventTracker.logEvent(
        "w_add_" + rendererDef.configId,
        RendererLogger(analytics, rendererDef, 2)
    )

    val widgetData = dataProvider.invoke()
    val position = positionProvider.invoke()
    val onPinned = WidgetCloseAction(callback, scope, viewModel, repository, context)

    WidgetManager.requestPinWidget(
        context, widgetData, position, rendererDef, rendererParams, onPinned
    )

    // This check comes after requestPinWidget has been called. If the launcher cannot pin widgets,
    // pinRequested is set immediately with no wait.
    if (!WidgetManager.appWidgetManager.value.isRequestPinAppWidgetSupported) {
        pinRequested.value = true
        return
    }

    // Give the launcher time to add the widget, then check whether any exists
    delay(5000L)
    // This counts all widgets, not this one, so any existing widget prevents the flag.
    // pinRequested is only ever set to true here, never cleared.
    if (WidgetManager.getWidgetCount() == 0) {
        pinRequested.value = true
    }
}
