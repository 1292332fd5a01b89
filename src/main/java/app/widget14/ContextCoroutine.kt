package app.widget14

import android.content.Context
import installed.loadInstalledApps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the installed apps for [ctx] on the IO dispatcher.
 */
suspend fun CoroutineScope.ContextCoroutine(ctx: Context) {
    // The coroutine stays suspended until loadInstalledApps returns on the IO dispatcher.
    withContext(Dispatchers.IO) {
        loadInstalledApps(ctx)
    }
}
