/*
 * Runs the copy on the IO dispatcher and returns the item list on success, or otherwise the
 * failure value itself.
 */
package app.editor

import android.content.Context
import android.net.Uri
import app.option.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ImageImporter {
    suspend fun importImages(context: Context, folderName: String, uri: List<Uri>): Any? =
        withContext(Dispatchers.IO) {
            CopyImagesJob(uri, context, folderName).invoke(this)
        }.let { (it as? Success)?.value ?: it }
}
