package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.widget14.AppPickerRoute
import app.widget14.AppPickerScreen

/** The app picker's route (declared nowhere; written from app/widget14 NavObserverLambda kind 1): its screen. */
fun addAppPickerRoutes(navController: NavHostController, builder: NavGraphBuilder) {
    builder.composable<AppPickerRoute> { entry -> AppPickerScreen(entry.toRoute<AppPickerRoute>().pkg) }
}
