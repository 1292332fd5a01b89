package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import core.HistoryRoute
import core.TextRoute
import history.HistoryHolder
import history.HistoryScreen
import webview.WebViewScreen

/**
 * Draws one of three destinations chosen by screenId: 0 shows history, 1 shows the text route, and
 * any other value shows the web view.
 */
class ScreenComposable(private val screenId: Int, private val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (screenId) {
            0 -> {
                // History Screen
                val history = runCatching { HistoryHolder.history!! }
                    // Pops the history entry only: this runs again at each composition while the
                    // entry leaves, and a plain popBackStack() would empty the back stack.
                    .onFailure { navController.popBackStack(HistoryRoute, inclusive = true) }
                    .get()
                // If the history is null, the !! throws, onFailure pops this entry, and get()
                // yields null, so nothing is drawn here.
                if (history != null) {
                    HistoryScreen(history, composer, 8)
                }
            }
            1 -> {
                // The text comes from the typed route arguments held by this back stack entry.
                val text = backStackEntry.toRoute<TextRoute>().text
                TextScreen(text, navController, composer, 0)
            }
            else -> {
                // The callback is remembered and recreated only when the controller changes
                val controllerChanged = composer.changed(navController)
                var onBack = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered in this slot yet, as on first
                // composition.
                if (controllerChanged || onBack === Composer.Empty) {
                    val newOnBack: () -> Unit = { navController.popBackStack() }
                    onBack = newOnBack
                    composer.updateRememberedValue(onBack)
                }
                // This cast holds because this slot is only ever written with a () -> Unit just
                // above.
                @Suppress("UNCHECKED_CAST")
                WebViewScreen(0, onBack as () -> Unit, null, composer)
            }
        }
    }
}
