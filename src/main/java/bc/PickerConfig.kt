/*
 * Bundles the callbacks that PhotoPickerViewModel runs in order: totalProvider and pickImages,
 * then filterImages, then transformItem, onDone and uploadImage with onResult for each item, and
 * onException for failures.
 */
package bc

import android.net.Uri
import app.crop.CropResult
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

class PickerConfig(
    val totalProvider: () -> SimplePhotoList,
    val pickImages: suspend () -> List<SimplePhotoItem>,
    val filterImages: suspend (List<SimplePhotoItem>) -> List<SimplePhotoItem>?,
    val transformItem: suspend (SimplePhotoItem, SimplePhotoList) -> CropResult,
    val onDone: suspend () -> Unit,
    val uploadImage: suspend (SimplePhotoItem, SimplePhotoList, Uri) -> SimplePhotoList?,
    val onResult: (SimplePhotoList) -> Unit,
    val onException: (Throwable) -> Unit
)
