/*
 * Restores a widget's original photo when the settings record a source Uri but origin.jpg is
 * missing from the widget's photos directory. The loading flag is raised before the suspending
 * restore and cleared after it. The restored photo goes into dataState.
 */
package app.editor3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import restore.PhotoRestorer
import app.core3.WidgetCapturer
import app.widget7.WidgetData
import java.io.File

class PhotoCopyTask(val context: Context, val path: String,
                     val settingsState: MutableState<Any?>,
                     val loadingState: MutableState<Any?>,
                     val photoState: State<Any?>,
                     val dataState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val sourceDir = File(WidgetCapturer.getWidgetFile(context, path, "photos"), "origin.jpg")

        // restore the original photo when it is missing on disk
        if((settingsState.value as WidgetData).sourceUri != null && !sourceDir.exists()) {
            EditorController.setFlag(loadingState, true)
            // The restore input comes from photoState, while the Uri check above reads
            // settingsState.
            val data = PhotoRestorer.restore(path, photoState.value as WidgetData).photo
            dataState.value = data
            EditorController.setFlag(loadingState, false)
        }
    }


}
