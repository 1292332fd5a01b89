/*
 * Loads a playlist for an explicitly chosen frame source on the IO dispatcher, starting from the
 * current list value, and reports the result while a loading flag stays true.
 */
package app.editor

import android.content.Context
import androidx.compose.runtime.MutableState
import app.thumbnail.PhotoFrame
import app.thumbnail.PlaylistFetchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.SimplePhotoList

internal suspend fun PlaylistLoadTask(
    context: Context,
    query: String,
    source: PhotoFrame,
    onResult: (SimplePhotoList) -> Unit,
    loadingState: MutableState<Boolean>,
    listState: MutableState<SimplePhotoList>
) {
    loadingState.value = true
    // Unlike ItemSyncTask, the source comes in as a parameter rather than from the list; UNSET
    // skips loading and reports the current state value.
    val result = if (source != PhotoFrame.UNSET) {
        withContext(Dispatchers.IO) {
            PlaylistFetchTask(context, query, listState.value, source, null)
        }
    } else {
        listState.value
    }
    onResult(result)
    loadingState.value = false
}
