/*
 * Imports picked URIs into folderName. The context must be non-null at call time, or the call
 * throws.
 */
package app.editor

import android.content.Context
import android.net.Uri

@Suppress("PropertyName")
internal class ImportJob(
    private val context: Context?,
    private val folderName: String,
) {
    suspend operator fun invoke(uri: List<Uri>) =
        ImageImporter.importImages(context!!, folderName, uri)
}
