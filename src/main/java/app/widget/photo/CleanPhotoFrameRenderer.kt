/*
 * Runs cleanPhotoFrameRendererBody with the list, widget and context on the IO dispatcher, and
 * suspends the caller until that body returns.
 */
package app.widget.photo

import android.content.Context
import app.launcher.widget.LauncherWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.SimplePhotoList

suspend inline fun cleanPhotoFrameRenderer(
    context: Context,
    widget: LauncherWidget,
    config: SimplePhotoList
) {
    withContext(Dispatchers.IO) {
        cleanPhotoFrameRendererBody(config, widget, context)
    }
}
