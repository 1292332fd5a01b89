package app.launcher

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.license.LicencesPage
import app.core3.CropImage
import app.core3.DevInfo
import app.core3.EditorRoot
import app.core3.Home
import app.core3.Lab
import app.core3.Licenses
import app.core3.Paywalls
import app.core3.Settings
import app.core3.VipPage
import app.core3.VipPaywall
import app.info.AppInfo
import app.navigation2.AppNavGraph
import app.ui.LocalNavController
import app.ui.screen.WidgetInitLambda
import app.vip.VipScreen
import app.widget.WidgetCreateRoute
import app.widget4.WidgetActionLambda
import app.widget4.WidgetTabsScreen
import crop.DispatchLambda
import com.garrerex.R
import app.paywall.paywallDialog
import settings.SettingsPage

object LauncherScreens {

    /** The navigation controller of the main route while [MainContent] shows, for [BaseContent]. */
    val mainNavController = mutableStateOf<NavHostController?>(null)

    /**
     * The main screen for MAIN: the home with its tabs, the destinations that it navigates to (the
     * home's top bar and floating button, through [LocalNavController]) and those of the nav graph
     * (AppNavGraph); back leaves a destination.
     */
    @Composable
    fun MainContent() {
        val navController = rememberNavController()
        DisposableEffect(navController) {
            mainNavController.value = navController
            onDispose { if (mainNavController.value === navController) mainNavController.value = null }
        }
        CompositionLocalProvider(LocalNavController provides navController) {
            NavHost(navController, startDestination = Home.INSTANCE) {
                composable(Home::class) { WidgetTabsScreen() }
                composable(Settings::class) { RouteScreen(R.string.route_settings) { SettingsPage() } }
                composable(DevInfo::class) { AppInfo.showScaffold() }
                composable(VipPaywall::class) { RouteScreen(R.string.route_paywall) { paywallDialog(null, "vip", false, currentComposer, 0, 5) } }
                composable(Paywalls::class) { RouteScreen(R.string.route_paywall) { paywallDialog(null, "paywalls", false, currentComposer, 0, 5) } }
                composable(VipPage::class) { RouteScreen(R.string.route_vip) { VipScreen() } }
                composable(Licenses::class) { RouteScreen(R.string.route_licenses) { LicencesPage() } }
                composable(Lab::class) { RouteScreen(R.string.route_lab) }
                composable(EditorRoot::class) { WidgetCreateRoute() }
                // the crop screen of a pick (FlowUtils.launchCrop), over the pick that waits under its key
                composable(CropImage::class) { DispatchLambda(it.toRoute<CropImage>().key, navController, 0, 0).invoke(currentComposer, 0) }
                // the pages, history, text, web view, permission and paywall routes of the nav graph
                AppNavGraph.buildNavGraph(navController, this)
            }
        }
    }

    /**
     * What the main screen draws over its config and main routes, whichever shows: the update hint
     * (app/ui/screen WidgetInitLambda), which opens the paywall over the main route's home when
     * its time has come; the config route holds no destinations to open, so nothing there.
     */
    @Composable
    fun BaseContent() {
        val context = LocalContext.current
        val navController = mainNavController.value ?: return
        LaunchedEffect(navController) { WidgetInitLambda(context, navController) }
    }

    /**
     * A destination of the home: its title, a back arrow that leaves it, and its [content] (the
     * paywall's page, the settings, the VIP page; the title again where the content comes with its own feature: licences).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun RouteScreen(@StringRes title: Int, content: @Composable () -> Unit = { Text(stringResource(title)) }) {
        val back = WidgetActionLambda(LocalNavController.current, 3)
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(title)) },
                navigationIcon = { IconButton(onClick = { back() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        }) { padding ->
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { content() }
        }
    }
}
