package app.compose2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
private fun AvailabilityCheck(model: PlayerContext, appContext: Context) {
    // Runs once; both blocking calls run on Dispatchers.IO.
    LaunchedEffect(Unit) {
        val autoAvailable = withContext(Dispatchers.IO) {
            WidgetAutomaticProvider.updateWidget(appContext)
        }
        if (autoAvailable) {
            model.isReady.value = true
        } else {
            // When the automatic update is unavailable, isReady waits for photo-widget setup.
            withContext(Dispatchers.IO) { initializePhotoWidgets(appContext) }
            model.isReady.value = true
        }
    }
}
