package crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import graphs.addAppPickerRoutes
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.core3.CropImage
import app.ui.LocalNavController

/**
 * [content] under a navigation graph that holds the crop screen (CropImage) over it, its
 * controller in LocalNavController: the widget's edit route shows so, and its editor's photo picks
 * open the crop screen over the editor, which stays composed with its working copy (a guess: the
 * recovered routes hold the crop screen only in the main screen's graph).
 */
@Composable
fun CropNavHost(content: @Composable () -> Unit) {
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        Box(Modifier.fillMaxSize()) {
            content()
            NavHost(navController, startDestination = "under", modifier = Modifier.fillMaxSize()) {
                // nothing over the content until a crop opens
                composable("under") {}
                composable(CropImage::class) { DispatchLambda(it.toRoute<CropImage>().key, navController, 0, 0).invoke(currentComposer, 0) }
                // the app picker that the player editor's field opens (the recovered main graph holds it: NavObserverLambda kind 1)
                addAppPickerRoutes(navController, this)
            }
        }
    }
}
