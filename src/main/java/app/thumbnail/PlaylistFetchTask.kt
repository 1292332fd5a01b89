package app.thumbnail

import android.content.Context
import photo.model.SimplePhotoList

/**
 * [list] readied for the photo-frame widget under [entryPoint]: [frame] copied with its thumbnails, then each photo's copy
 * and the frame's first slot (ThumbnailCache). Written from its callers (app/editor ItemSyncTask, PlaylistLoadTask); what
 * the last argument was is not known (both pass null): here it hears a failure, and the list comes back as given.
 */
suspend fun PlaylistFetchTask(
    context: Context,
    entryPoint: String,
    list: SimplePhotoList,
    frame: PhotoFrame,
    onFailure: ((Throwable) -> Unit)?,
): SimplePhotoList {
    val framed = cacheFrameThumbnails(context, entryPoint, frame).getOrElse { onFailure?.invoke(it); return list }.value
    return cacheMaskedThumbnails(context, entryPoint, list, framed).getOrElse { onFailure?.invoke(it); return list }.value
}
