package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ui.screen.WidgetInitLambda

/** The main screen's part that app/ui/screen ScreenContentRouter draws after its NavHost (kinds 0 and 9). */
object MainScreens {

    /**
     * What the main screen runs over its routes: the update hint (WidgetInitLambda), which opens
     * the paywall from [navController] when its time has come.
     */
    fun MainScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (@Composable { UpdateHint(navController) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun UpdateHint(navController: NavHostController) {
        val context = LocalContext.current
        LaunchedEffect(navController) { WidgetInitLambda(context, navController) }
    }
}
