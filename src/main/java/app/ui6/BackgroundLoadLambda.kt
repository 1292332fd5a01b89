package app.ui6

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher and suspends until SensorReadingLoader's work (the wallpaper's hue into stateHolder) finishes.
 */
suspend fun loadInBackground(context: Context, stateHolder: MutableState<Any?>) {
    withContext(Dispatchers.IO, SensorReadingLoader(context, stateHolder, null) as suspend CoroutineScope.() -> Unit)
}
