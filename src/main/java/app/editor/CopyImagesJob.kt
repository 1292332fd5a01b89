/*
 * Copies each picked content URI into the folder's "origin" directory and reserves a matching
 * empty ".webp" file in its "resized" directory. It returns one SimplePhotoItem per input, in
 * input order, wrapped in Success. Any exception anywhere in the batch turns the whole result into
 * ResultUtils.failure, so no partial list is returned. Files already created before the error stay
 * on disk.
 */
package app.editor

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.core3.WidgetCapturer
import app.io.copyTo
import app.result.ResultUtils
import app.files.fileUri
import kotlinx.coroutines.CoroutineScope
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import app.option.Success
import java.io.File

internal class CopyImagesJob(
    private val uris: List<Uri>,
    private val context: Context,
    private val folderName: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) = try {
        val emittable = uris.mapIndexed { index, uri ->
            val inputStream = context.contentResolver.openInputStream(uri)
            val originFolder = WidgetCapturer.getWidgetFile(context, folderName, "origin")

            // Names come from the current millisecond and the item's index in the batch,
            // so copies made in the same millisecond get distinct paths.
            val file = "${originFolder.absolutePath}/${System.currentTimeMillis()}_$index.jpg"
            val destinationFile = File(file)
            destinationFile.createNewFile()
            inputStream?.use { input ->
                input.copyTo(destinationFile)
            }

            val fileUri = fileUri(context, destinationFile)

            val resizedFolder = WidgetCapturer.getWidgetFile(context, folderName, "resized")
            // Only the extension changes, so "123_2.jpg" pairs with "123_2.webp". Note that
            // replace acts on every ".jpg" in the name.
            val resized = "${resizedFolder.absolutePath}/${
                destinationFile.name.replace(
                    ".jpg",
                    ".webp"
                )
            }"
            val resizedDestination = File(resized)
            // This only creates an empty placeholder, because nothing in this job writes image
            // data into it.
            resizedDestination.createNewFile()
            val original = FileWithUri(destinationFile.absolutePath, fileUri.toString())
            val resizedFile = FileWithUri(resizedDestination.absolutePath, resizedDestination.toUri().toString())
            SimplePhotoItem(original, resizedFile)

        }
        Success(emittable)
    } catch (e: Throwable) {
        ResultUtils.failure(e)
    }

}
