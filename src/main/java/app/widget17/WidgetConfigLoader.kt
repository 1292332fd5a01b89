/*
 * Fetches a widget's renderer and data on the IO dispatcher and publishes it into a Compose state,
 * running the default state loader on the main dispatcher when nothing was found.
 */
package app.widget17

import android.content.Context
import androidx.compose.runtime.MutableState
import app.launcher.LauncherRendererAndData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetConfigLoader(
    private val widgetId: Int,
    private val state: MutableState<LauncherRendererAndData?>,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        val rendererAndData =
            withContext(Dispatchers.IO) {
                WidgetDataFetcher(widgetId).invokeSuspend()
            }

        // The state is written before the null check, so observers see null even when defaults are
        // loaded next.
        state.value = rendererAndData

        if (state.value == null) {
            withContext(Dispatchers.Main) {
                DefaultStateLoader(context).invokeSuspend()
            }
        }
    }
}
