package app.ui.screen

import androidx.navigation.NavHostController
import android.content.Context
import com.garrerex.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.preference.Preference
import app.preference.PreferenceRepository
import app.widget12.RendererRegistry
import kotlinx.coroutines.withContext

/**
 * On [MainActivity] only, runs [ShowUpdateHint] on the main dispatcher when at least
 * ten hours have passed since the paywall last showed and not everything is unlocked.
 */
class UpdateCheckCoroutine(
    val context: Context,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is an exact class match, so a subclass or a wrapping context does not qualify.
        if (context.javaClass == MainActivity::class.java) {
            val now = System.currentTimeMillis()
            // 36,000,000 ms is ten hours. A clock set back below that time gives a negative
            // gap and skips the check.
            if (now - (PreferenceRepository.getScope().value as Preference).preferenceVip.lastPaywallDisplayTime >= 36000000L) {
                if (!(RendererRegistry.unlockedAllActiveFlow.value as Boolean)) {
                    val dispatcher = Dispatchers.Main
                    val block = ShowUpdateHint(navController, null)
                    withContext(dispatcher, block)
                }
            }
        }
    }
}
