package app.widget

import android.content.Context
import app.color.WallpaperBrightnessTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Does nothing when [force] is set. Otherwise runs [WallpaperBrightnessTask] on the IO dispatcher:
 * a positive result turns [flag] on, a negative one off, and zero falls back to the inverse of [offline].
 */
class ConnectivityCheckCoroutine(
    val force: Boolean,
    val context: Context,
    val offline: Boolean,
    val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (!force) {
            // This suspends until the task returns on IO, then resumes on the caller's dispatcher
            // before flag is written.
            val brightness: Int =
                withContext(Dispatchers.IO) { WallpaperBrightnessTask(context).run() }

            flag.value = when {
                // Only the sign is used: 5 sets true and -3 sets false, while 0 falls back to
                // !offline.
                brightness != 0 -> brightness > 0
                else -> !offline
            }
        }
    }
}
