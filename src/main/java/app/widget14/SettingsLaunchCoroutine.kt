/*
 * Moves PrefsCollectCoroutine onto the IO dispatcher and suspends until that collection ends, so
 * the caller's coroutine stays busy while the apps are mirrored.
 */
package app.widget14

import androidx.compose.runtime.MutableState
import app.model.AppBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [PrefsCollectCoroutine] on the IO dispatcher.
 */
suspend fun CoroutineScope.SettingsLaunchCoroutine(reload: MutableState<List<AppBean>>) {
    withContext(Dispatchers.IO) {
        PrefsCollectCoroutine(reload)
    }
}
