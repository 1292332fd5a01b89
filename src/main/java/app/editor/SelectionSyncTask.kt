/*
 * Runs ShapedWebpCacheWriter for the chosen shape on the IO dispatcher and passes the list it
 * returns to the callback, keeping the loading flag true meanwhile.
 */
package app.editor

import android.content.Context
import androidx.compose.runtime.MutableState
import app.image.ShapedWebpCacheWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.PhotoShape
import photo.model.SimplePhotoList

internal suspend fun SelectionSyncTask(
    callback: (SimplePhotoList) -> Unit,
    context: Context,
    query: String,
    listState: SimplePhotoList,
    option: PhotoShape,
    loadingState: MutableState<Boolean>
) {
    loadingState.value = true
    // There is no UNSET check here, unlike the playlist tasks, so every call does the write.
    val result = withContext(Dispatchers.IO) {
        ShapedWebpCacheWriter(option, context, query, listState, null)
    }
    callback(result)
    loadingState.value = false
}
