package actions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.core3.Home
import app.navigation2.AppNavGraph
import app.widget4.WidgetTabsScreen

/**
 * The nav graph builder that app/ui/screen ScreenContentRouter (kind 9) hands its NavHost: the home
 * (Home, the start route) and the routes of the app's nav graph (AppNavGraph).
 */
class NavigationCallback(val navController: NavHostController, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavGraphBuilder
        builder.composable(Home::class) { WidgetTabsScreen() }
        AppNavGraph.buildNavGraph(navController, builder)
        return Unit
    }
}
