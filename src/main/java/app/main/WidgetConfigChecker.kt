/*
 * Decides from the launching intent whether loadingState should be turned on, then marks the check
 * finished. A configure intent turns loading on only when a stored widget exists for its id and
 * that widget's rendererId differs from the config widget's configId. The "widget.config" and
 * "widget.edit" actions always turn it on.
 */
package app.main

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.widget12.WidgetManager
import app.widget7.ConfigWidgetDefinition

private suspend fun checkWidgetConfig(
    intentState: State<Intent>,
    loadingState: MutableState<Boolean>,
    doneState: MutableState<Boolean>
) {
    // Stays 0 unless the intent is a configure request.
    var originWidgetId = 0

    if (intentState.value.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
        originWidgetId = WidgetManager.getAppWidgetId(intentState.value)
        val originLauncherWidget = WidgetManager.fetchWidgetState(originWidgetId)

        if (originLauncherWidget != null &&
            originLauncherWidget.rendererId != ConfigWidgetDefinition.defaultInstance.configId
        ) {
            loadingState.value = true
        }

    } else if (intentState.value.action == "widget.config" || intentState.value.action == "widget.edit") {
        loadingState.value = true
    }

    // Set on every path, including the one where loadingState was left unchanged.
    doneState.value = true
}
