package app.widget12

import android.content.Context
import androidx.compose.runtime.MutableState
import app.launcher.widget.LaunchWidgetLocation
import app.widget16.LocationCache.orientation
import app.widget16.ThemeMode as WidgetOrientation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored state of [appWidgetId] and, if present, puts the location configured
 * for the current orientation into [iconState]. Afterwards [loadedState] is set to true.
 */
class WidgetStateUpdater(
    private val appWidgetId: Int,
    private val context: Context,
    private val iconState: MutableState<LaunchWidgetLocation?>,
    private val loadedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without stored state, iconState is left untouched.
        WidgetManager.fetchWidgetState(appWidgetId)?.let { state ->
            val orientation = context.orientation
            val configuredIcon = when (orientation) {
                WidgetOrientation.H -> state.locationH
                WidgetOrientation.V -> state.locationV
            }

            // A null location for this orientation keeps the previous icon rather than clearing
            // it.
            if (configuredIcon != null) {
                iconState.value = configuredIcon
            }
        }

        // Set unconditionally, so a waiting UI leaves its loading state even when no state was
        // stored.
        loadedState.value = true
    }
}
