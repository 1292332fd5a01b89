/*
 * Refreshes a photo list for its own frame on the IO dispatcher, or passes the list through as is
 * when no frame is set, keeping a loading flag true while this runs.
 */
package app.editor

import android.content.Context
import androidx.compose.runtime.MutableState
import app.thumbnail.PhotoFrame
import app.thumbnail.PlaylistFetchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.SimplePhotoList

internal suspend fun ItemSyncTask(
    callback: (SimplePhotoList) -> Unit,
    context: Context,
    query: String,
    listState: SimplePhotoList,
    loadingState: MutableState<Boolean>
) {
    loadingState.value = true
    // An UNSET frame skips the fetch, so the callback receives the same listState instance it was
    // given.
    val result = if (listState.frame != PhotoFrame.UNSET) {
        withContext(Dispatchers.IO) {
            PlaylistFetchTask(context, query, listState, listState.frame, null)
        }
    } else {
        listState
    }
    callback(result)
    loadingState.value = false
}
