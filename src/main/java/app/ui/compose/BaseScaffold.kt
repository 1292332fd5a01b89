package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.main.ComposeContentLambda
import app.main.MidnightResetTask
import app.main.StateViewModel
import app.ui.locals.LocalFlag
import app.ui.locals.LocalWidgetViewModel
import com.garrerex.MainActivity
import com.google.android.gms.common.GoogleApiAvailability
import main.MyRoute
import screens.StatusScreens

/**
 * The main screen's root content, with its gates: the Google Play services check, then the version
 * expiry, then the app's content ([ComposeContentLambda] kind 1) for the intent that
 * [stateViewModel] holds. The body of [DispatchingLambda] kind 13, which R8 inlined there.
 */
@Composable
fun BaseScaffold(mainActivity: MainActivity, stateViewModel: Lazy<StateViewModel>) {
    val viewModelState = mainActivity.viewModel
    val flagState = viewModelState.value.active.collectAsState()
    // MidnightResetTask is created once per composition. The effect is keyed on unit, so it runs
    // once while this group stays composed.
    if (flagState.value) {
        LaunchedEffect(Unit) { MidnightResetTask().run() }
    }
    // A result of 0 is treated as services available. Any other value shows the
    // servicesMissing status screen instead of the app content.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            mainActivity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
        // More than 90 days past the fixed timestamp shows the expired screen instead of the content.
        if (System.currentTimeMillis() - 1787847700833L > 90 * 86400000L) {
            StatusScreens.Status(MyRoute.versionExpired)
        } else {
            // The flag and the view model are provided together to the content, so
            // descendants read the same flag value that chose the effect above.
            val content = rememberComposableLambda(-1751361191, true, ComposeContentLambda(stateViewModel, 1))
            CompositionLocalProvider(
                LocalFlag provides flagState.value,
                LocalWidgetViewModel provides viewModelState.value,
            ) {
                content(currentComposer, 0)
            }
        }
    } else {
        StatusScreens.Status(MyRoute.servicesMissing)
    }
}
