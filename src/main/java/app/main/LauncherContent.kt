package app.main

import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.config.ConfigScreen
import app.launcher.LauncherEffectLambda
import app.launcher.LauncherScreens
import app.launcher.PermissionRequestLambda
import app.permission.PermissionContent
import app.preference.DarkModeComposables
import app.preference.PreferenceRepository
import app.scene.SceneScreen
import app.share2.SharePage
import app.theme.AppTheme
import app.widget.WidgetEditRoute
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import crop.CropNavHost
import app.paywall.paywallDialog

/**
 * The main screen's content for the intent in [intentState], in the app's theme: the bodies of
 * app/widget WidgetContentLambda kinds 15 (the theme) and 16 (the routes by action), which R8
 * merged there.
 */
@Composable
fun LauncherContent(intentState: State<Intent>) {
    // the stored preference in scope, whose dark mode the theme and the settings read
    CompositionLocalProvider(DarkModeComposables.darkModeTheme provides PreferenceRepository.getScope().collectAsState().value) { AppTheme { LauncherRoutes(intentState) } }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LauncherRoutes(intentState: State<Intent>) {
    TransparentText("6666")
    val permission = rememberPermissionState("android.permission.READ_EXTERNAL_STORAGE")
    // The request lambda is keyed on the permission object, so a new permission object yields a
    // new lambda.
    val requestEffect = remember(permission) { PermissionRequestLambda(permission, 0) }
    DisposableEffect(null, requestEffect)
    // Below API 27 the storage permission has to be granted before anything else is shown
    if (Build.VERSION.SDK_INT < 27 && permission.status != PermissionStatus.Granted) {
        PermissionContent.show()
        return
    }
    // Actions are tested in a fixed order: scene, pay, cap, and then the config/main path. Only the
    // first match renders.
    when (intentState.value.action) {
        "widget.scene" -> SceneScreen.SceneContent(null)
        // the widget's edit action: its kind's editor over a preview of it, in a graph with the crop screen
        "widget.edit" -> CropNavHost { WidgetEditRoute(intentState.value) }
        "widget.pay" -> {
            // PaywallKt.PaywallScreen at its caller: the dialog from "launcher", dismissOnBack
            // defaulted (false)
            paywallDialog(null, "launcher", false, currentComposer, 48, 5)
            // The effect is keyed on the constant true, so the key never changes between calls.
            LaunchedEffect(true, remember { LauncherEffectLambda(2, null) })
        }
        // ShareActions.CaptureContent at its caller: the share screen of the widget the intent
        // names, ShareIntentResult(); while ShareActions is not built, its plain form app/share2 SharePage
        "widget.cap" -> SharePage(intentState.value)
        else -> {
            // The intent action sets configState and mainState only when the slot is first filled.
            // After that, changes arrive through the effect keyed on the current intent.
            val configState = remember { mutableStateOf(intentState.value.action == "widget.config") }
            val mainState = remember { mutableStateOf(intentState.value.action == Intent.ACTION_MAIN) }
            LaunchedEffect(intentState.value) {
                configState.value = intentState.value.action == "widget.config"
                mainState.value = intentState.value.action == Intent.ACTION_MAIN
            }
            // Config takes priority over main. When both flags are true, only ConfigContent is shown.
            if (configState.value) ConfigScreen.ConfigContent()
            else if (mainState.value) LauncherScreens.MainContent()
            // BaseContent is drawn on this path whichever of config, main or neither was chosen above.
            LauncherScreens.BaseContent()
        }
    }
}
