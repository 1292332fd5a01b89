package app.image

import android.content.Context
import app.editor.applyShape
import photo.model.PhotoShape
import photo.model.SimplePhotoList

/**
 * [list] with its photos' shaped copies in [shape], written as webp in the widget's shaped folder under [workPath]
 * (app/editor applyShape). Written from its caller (app/editor SelectionSyncTask); the last argument, null there, is not known.
 */
suspend fun ShapedWebpCacheWriter(shape: PhotoShape, context: Context, workPath: String, list: SimplePhotoList, unknown: Any?): SimplePhotoList =
    applyShape(context, workPath, list, shape)
