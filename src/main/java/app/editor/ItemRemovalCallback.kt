/*
 * Reacts to a received value by removing that photo item from the list and passing the updated
 * list to onResult.
 */
package app.editor

import android.webkit.ValueCallback
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

internal class ItemRemovalCallback(
    private val onResult: (SimplePhotoList) -> Unit,
    private val listState: SimplePhotoList
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        val item = value as SimplePhotoItem
        // Works on a fresh copy of data, so listState keeps its items; remove drops only the first
        // equal item, and an absent item leaves the list unchanged.
        val updatedData = listState.data.toMutableList().apply { remove(item) }
        onResult(listState.copy(data = updatedData))
    }
}
