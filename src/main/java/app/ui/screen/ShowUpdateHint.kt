package app.ui.screen

import androidx.navigation.NavHostController
import app.navigation2.PrefetchCoroutine
import app.presets.navigateWithSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What [UpdateCheckCoroutine] runs on the main dispatcher once its ten hours have passed: opens the
 * VIP paywall from the main screen's [navController] and records that it showed (PrefetchCoroutine:
 * paywallShown and the time now), which starts the next ten hours. The second argument is the
 * compiled lambda's completion.
 */
class ShowUpdateHint(val navController: NavHostController, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigateWithSource(navController, "launcher")
        PrefetchCoroutine().run()
    }
}
