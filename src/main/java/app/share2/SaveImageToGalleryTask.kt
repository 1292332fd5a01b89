/*
 * Saves a bitmap to the gallery off the main thread. It then shows nameKey on failure or
 * successKey on success, and tracks an analytics event only on success.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap
import analytics.event.EventTracker
import logging.LogConfig
import app.render.CardImageRenderer
import app.render.Notifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageToGalleryTask(context: Context,bitmap: Bitmap?,baseName: String?,nameKey: String,successKey: String) {
    // The millisecond suffix gives repeated saves of one base name different names.
    val string = "${baseName}_${System.currentTimeMillis()}"
    val result = withContext(Dispatchers.IO){ CardImageRenderer.saveToGallery(context = context,
      name = string, bitmap = bitmap) }
    // The stack trace is logged only when logging is enabled, but the failure notice is shown
    // either way.
    if (result.isFailure) { if (LogConfig.isEnabled) { val runException = result.exceptionOrNull()!!
    LogConfig.log(runException.stackTraceToString())
    }
        Notifier.notify(nameKey)
    }
    if (result.isSuccess) {
        Notifier.notify(successKey)
        EventTracker.logEvent(
            event = "w_save_to_gallery",
            block = null
        )
    }

}
