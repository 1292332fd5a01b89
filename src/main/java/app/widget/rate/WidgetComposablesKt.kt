/*
 * Holds the Compose UI for the rate prompt and the player widget. RateDialogHost watches the view
 * model's rateTrigger; CanShowRateCoroutine runs the stored check and writes its answer into
 * showDialog. When showDialog is true, a bottom sheet opens that updates the display counters,
 * logs an event and holds the rate content. widgetHostComposable draws a rounded 2:1 card,
 * applyDialogBackground adds that card to a list only when enabled, and WidgetBackground draws the
 * player layout on a near-black container.
 */
package app.widget.rate

import analytics.event.EventTracker
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.CommonActions
import app.theme.ThemeColors
import app.ui.effect.EventEffect
import app.ui.list.WidgetListKey
import app.ui.list.WidgetListScope
import app.ui.locals.LocalWidgetViewModel
import app.ui.state.StateActions
import app.ui.theme.WidgetColors
import app.widget.core.PlayerWidgetData
import app.widget18.WidgetViewModel
import app.widget.ui.LocalWidgetSize
import app.widget.ui.WidgetContainer
import com.google.android.gms.internal.play_billing.ActivityLookup

@Composable
fun widgetHostComposable(
    widgeetViewModel: WidgetViewModel,
    colors: WidgetColors = RateWidgetDefaults.colors,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().aspectRatio(2f).wrapContentHeight(),
        shape = RoundedCornerShape(15),
        color = colors.background,
    ) {
        WidgetCardContent(widgeetViewModel, onClick, colors)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RateDialogHost() {
    val context = LocalContext.current
    // The view model is looked up from the hosting activity once and kept across recompositions.
    // The cast throws if the found activity is not a ComponentActivity.
    val viewModelLazy = remember {
        val activity = ActivityLookup.findActivity(context) as androidx.activity.ComponentActivity
        activity.viewModels<WidgetViewModel>()
    }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet content receives the view model from LocalWidgetViewModel, not the activity-scoped
    // one that supplies the trigger.
    val localViewModel = LocalWidgetViewModel.current
    val uiState = viewModelLazy.value.uiState.collectAsStateWithLifecycle()
    val showDialog = remember { mutableStateOf(false) }
    val rateTrigger = uiState.value.rateTrigger
    val onHandled = remember { CommonActions(17) }
    // checkRate writes its result into showDialog, which drives the branch below.
    val checkRate = remember { CanShowRateCoroutine(showDialog) }
    EventEffect(rateTrigger, onHandled, checkRate)
    if (showDialog.value) {
        // Both effects are keyed on Unit, so they run once each time the sheet enters composition
        // and not on recomposition. Opening the sheet twice therefore counts and logs twice.
        LaunchedEffect(Unit, remember { RateDayCounterUpdater() })
        LaunchedEffect(Unit) { EventTracker.logEvent("rate_dialog_show", null) }
        // The theme colors are built once from a fixed color and feed only the drag handle.
        val themeColors = remember { ThemeColors.fromArgb(Color(0xFF56AF4C).toArgb()) }
        val containerColor = RateWidgetDefaults.colors.background
        val onDismiss = remember { StateActions(showDialog, 16) }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = containerColor,
            dragHandle = { RateSheetDragHandle(themeColors) },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            RateSheetContent(localViewModel, showDialog)
        }
    }
}

@Composable
fun WidgetBackground(data: PlayerWidgetData) {
    val size = LocalWidgetSize.current
    // An alpha of 0.99f keeps the black just short of fully opaque.
    WidgetContainer(size, Color.Black.copy(alpha = 0.99f)) {
        PlayerWidgetLayout(size)
    }
}

fun WidgetListScope.applyDialogBackground(
    enabled: Boolean,
    widgeetViewModel: WidgetViewModel,
    key: WidgetListKey,
) {
    // When disabled, no item is added and the key goes unused.
    if (enabled) {
        item(key) {
            widgetHostComposable(widgeetViewModel)
        }
    }
}
