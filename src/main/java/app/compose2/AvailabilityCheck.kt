package app.compose2

import android.content.Context
import app.editor.RendererFilesChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The photo tab's start (ContextLoadCoroutine launches it): the tab is ready once the Simple Photo widget's shape files are there. */
internal suspend fun AvailabilityCheck(model: WallpaperViewModel, appContext: Context) {
    // Runs once; both blocking calls run on Dispatchers.IO.
    run {
        val autoAvailable = withContext(Dispatchers.IO) {
            (RendererFilesChecker(appContext, null) as suspend CoroutineScope.() -> Boolean)(this)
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
