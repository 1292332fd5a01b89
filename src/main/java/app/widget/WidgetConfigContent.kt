/*
 * Lays out the bottom action row of a widget configuration screen: an optional leading button, one
 * main action button whose behaviour depends on how the screen was reached, and an optional
 * trailing button. The mode is chosen in order: edit mode from the helper, then a launch intent
 * carrying the launcher's widget configure action, then creation when a view model, selection
 * state and snackbar state are all supplied; otherwise no main button is shown. Each mode reads
 * the navigation controller, context and widget key from composition locals and hands them to an
 * action object that runs on a coroutine scope tied to this composable.
 */
package app.widget

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.config.ConfigActionButton
import app.config.ConfigOverlay
import app.widget.LocalWidgetId as LocalAppWidgetId
import app.widget.LocalWidgetIntent as LocalLaunchIntent
import app.ui.LocalNavController as LocalPendingResult
import locals.LocalWidgetUid as LocalWidgetKey
import androidx.navigation.NavController as PendingResult
import app.presets.BaseWidgetEditor
import app.widget18.WidgetViewModel
import androidx.compose.material3.SnackbarHostState as R2_2
import com.garrerex.R

@Composable
fun WidgetConfigContent(
    dimens: PaddingValues,
    sizeClass: LayoutDirection,
    onTopAction: (() -> Unit)?,
    appWidgetHelper: BaseWidgetEditor<*>,
    isInlined: Boolean,
    onConfirm: () -> Any?,
    context: Context,
    widgetKey: String,
    launcherSettings: PendingResult?,
    isEnabled: Boolean,
    widgetInfo: WidgetViewModel?,
    selectedState: MutableState<*>?,
    scaffoldState: R2_2?,
    onDismiss: () -> Any?
) {
    // The row fills the available space and takes a fixed 16dp horizontal and 10dp vertical
    // padding. It then adds the end and bottom insets taken from dimens, with sizeClass serving as
    // the layout direction for the right-side value.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(PaddingValues(16.dp, 10.dp, 16.dp, 10.dp))
            .padding(
                PaddingValues(
                    end = dimens.calculateRightPadding(sizeClass),
                    bottom = dimens.calculateBottomPadding()
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading button
        if (onTopAction != null) {
            // Shown only when onTopAction is non-null; its fixed 65 by 55dp size includes the 10dp
            // end padding that separates it from the main button.
            Button(
                onClick = onTopAction,
                modifier = Modifier.size(65.dp, 55.dp).padding(end = 10.dp),
                contentPadding = PaddingValues(8.dp),
                content = WidgetConfigParts.startButtonContent
            )
        }
        if (appWidgetHelper.isEditMode()) {
            // onConfirm is invoked during every composition of this branch, and only whether it
            // returns null is used, to tell the button whether something is selected.
            val hasSelection = onConfirm() != null
            val pendingResult = LocalPendingResult.current
            val settings = appWidgetHelper.renderer()
            val localContext = LocalContext.current
            // The non-null assertion makes this branch throw if no widget key has been provided
            // through the composition local.
            val key = LocalWidgetKey.current!!
            val uiScope = rememberCoroutineScope()
            val syncWidgetId = LocalAppWidgetId.current
            ConfigActionButton(
                stringResource(R.string.widget_add_btn),
                isEnabled,
                hasSelection,
                WidgetApplyAction(
                    uiScope,
                    appWidgetHelper,
                    syncWidgetId,
                    isEnabled,
                    pendingResult,
                    settings,
                    key,
                    onConfirm,
                    localContext
                )
            )
            // The exit handler is given the inverse of isEnabled, so it is active only while
            // isEnabled is false.
            WidgetConfigParts.ExitHandler(
                !isEnabled,
                WidgetLaunchAction(uiScope, syncWidgetId, key, settings, onConfirm, localContext)
            )
        } else if ("android.appwidget.action.APPWIDGET_CONFIGURE" == LocalLaunchIntent.current?.action) {
            // Started by the launcher's widget configure action
            val hasSelection = onConfirm() != null
            val pendingResult = LocalPendingResult.current
            val settings = appWidgetHelper.renderer()
            val localContext = LocalContext.current
            val key = LocalWidgetKey.current!!
            val uiScope = rememberCoroutineScope()
            val intent = LocalLaunchIntent.current
            val showOverlay = remember { mutableStateOf(false) }
            if (showOverlay.value) {
                ConfigOverlay()
            }
            // Keyed on the intent so the id is read again only when the intent changes; a missing
            // intent, extras bundle or id entry all give 0.
            val syncWidgetId = remember(intent) {
                intent?.extras?.getInt("appWidgetId", 0) ?: 0
            }
            ConfigActionButton(
                stringResource(R.string.widget_add_btn),
                isEnabled,
                hasSelection,
                WidgetApplyAction(
                    uiScope,
                    appWidgetHelper,
                    isEnabled,
                    pendingResult,
                    settings,
                    onConfirm,
                    syncWidgetId,
                    key,
                    localContext
                )
            )
            WidgetConfigParts.ExitHandler(
                !isEnabled,
                WidgetLaunchAction(uiScope, onConfirm, syncWidgetId, key, settings, localContext)
            )
        } else if (widgetInfo != null && selectedState != null && scaffoldState != null) {
            // Unlike the other two modes, no selection flag is passed, and the action also
            // receives onDismiss, the selection state, the view model and the snackbar state.
            val pendingResult = LocalPendingResult.current
            val settings = appWidgetHelper.renderer()
            val localContext = LocalContext.current
            val key = LocalWidgetKey.current!!
            val uiScope = rememberCoroutineScope()
            ConfigActionButton(
                text = stringResource(R.string.widget_create),
                isProcessing = isEnabled,
                onClick = WidgetSaveAction(
                    uiScope,
                    isEnabled,
                    pendingResult,
                    settings,
                    localContext,
                    onConfirm,
                    onDismiss,
                    key,
                    selectedState,
                    appWidgetHelper,
                    widgetInfo,
                    scaffoldState
                )
            )
        }
        // The trailing button appears only when the content is not inlined. Its action is
        // remembered against all five inputs, so a new action object is built only when one of
        // them changes.
        if (!isInlined) {
            val settings = appWidgetHelper.renderer()
            val trailingAction = remember(onConfirm, settings, context, widgetKey, launcherSettings) {
                WidgetActions(onConfirm, settings, context, widgetKey, launcherSettings, 0)
            }
            Button(
                onClick = trailingAction,
                modifier = Modifier.size(65.dp, 55.dp).padding(start = 10.dp),
                contentPadding = PaddingValues(8.dp),
                content = WidgetConfigParts.endButtonContent
            )
        }
    }
}
