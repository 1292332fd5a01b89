package detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import common.ScreenHeaders

/** The detail destination of app/ui/screen ScreenContentRouter (kind 10). */
object DetailScreens {

    /** A plain screen under its header, whose back arrow pops [navController]'s back stack. */
    fun DetailScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (@Composable { DetailPage(navController) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun DetailPage(navController: NavHostController) {
        Column(Modifier.fillMaxSize()) {
            ScreenHeaders.DefaultScreenHeader({ navController.popBackStack() }, currentComposer, 0)
        }
    }
}
