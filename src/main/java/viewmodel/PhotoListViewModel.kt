/*
 * Queries MediaStore on the IO dispatcher for image ids sorted by DATE_ADDED descending and turns
 * each id into a content URI. The result is published as SimplePhotoItems through the read-only
 * photos flow, and callers observe that flow after calling loadPhotos.
 */
package viewmodel

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import photo.model.FileWithUri
import photo.model.SimplePhotoItem

/** The device's latest photos (MediaStore), newest first, that the photo editor offers to add. */
class PhotoListViewModel(application: Application) : AndroidViewModel(application) {
    private val mutablePhotos = MutableStateFlow<List<SimplePhotoItem>>(emptyList())
    val photos: StateFlow<List<SimplePhotoItem>> = mutablePhotos
    /**
     * The flag is set before the query runs, so a failed or empty query is never retried.
     */
    private var loaded = false

    /** Reads the photos once; later calls keep what was read. */
    fun loadPhotos() {
        if (loaded) return
        loaded = true
        // A second call made while this query still runs returns at once.
        viewModelScope.launch(Dispatchers.IO) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Any exception from the query, or a null cursor, ends as an empty list, which is
            // still published.
            val found = runCatching {
                // With 100 rows, positions 0 to 59 are read, which are the 60 newest images.
                getApplication<Application>().contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")
                    ?.use { cursor -> List(minOf(cursor.count, 60)) { cursor.moveToPosition(it); ContentUris.withAppendedId(uri, cursor.getLong(0)) } }
            }.getOrNull().orEmpty()
            mutablePhotos.value = found.map { SimplePhotoItem(FileWithUri("", it.toString())) }
        }
    }
}
