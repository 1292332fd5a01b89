/*
 * Builds a shaped copy of one cropped image and puts the updated item at the front of the photo
 * list. The output goes to the "shaped" folder and is named from the shape name plus the source
 * file name, with ".png" swapped for ".webp". The default shape writes the decoded image
 * unchanged. Non-square ratios get rounded corners, and square ratios apply the shape's mask
 * drawable on the IO dispatcher. Cancellation propagates, other errors become a failure value, and
 * a Success is unwrapped to the new list.
 */
package app.editor

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import app.core3.WidgetCapturer
import app.bitmap.BitmapWriter
import bitmaps.roundCorners
import app.result.ResultUtils
import app.option.LoadResult
import app.mask.MaskComputation
import app.files.fileUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.FileWithUri
import photo.model.PhotoShape
import shape.defaultPhotoShape
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import app.option.Success
import java.io.File
import kotlin.math.min

@Suppress("PropertyName")
internal class ImageShapeJob(
    private val list: SimplePhotoList,
    private val uri: Uri,
    private val context: Context,
    private val folderName: String,
    private val item: SimplePhotoItem,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val outcome: LoadResult<SimplePhotoList> = try {
            val shape = list.maskShape
            val result = list.data.toMutableList()

            // toFile accepts only file-scheme URIs. Any other scheme throws and ends as a failure
            // value.
            val file = uri.toFile()
            val original = fileUri(context, file).let {
                FileWithUri(file.absolutePath, it.toString())
            }
            var reshaped = WidgetCapturer.getWidgetFile(context, folderName, "shaped")
            // For example, a shape named "circle" and a source "a.png" give "circle_a.webp".
            reshaped = File("${reshaped.absolutePath}/${shape.name}_${file.name.replace(".png", ".webp")}")
            reshaped.let { target ->
                if (shape == defaultPhotoShape()) {
                    BitmapWriter.write(BitmapFactory.decodeFile(file.absolutePath), target)
                } else if (list.ratioX / list.ratioY != 1.0f) {
                    // Non-square layouts get rounded corners instead of a shape mask
                    val source = BitmapFactory.decodeFile(file.absolutePath)!!
                    // The corner radius is a tenth of the shorter side, so a 400x300 image gets a
                    // radius of 30.
                    BitmapWriter.write(source.roundCorners(min(source.width, source.height) / 10.0f), target)
                } else {
                    val source = BitmapFactory.decodeFile(file.absolutePath)!!
                    // The shape name must be a key in the primaryDelegate map, because getValue
                    // throws otherwise, which ends as a failure.
                    val mask = context.getDrawable((PhotoShape.primaryDelegate.value as Map<String, Pair<Int, Boolean>>).getValue(shape.name).first)!!
                    withContext(Dispatchers.IO) {
                        MaskComputation(source, mask)
                    }.let { BitmapWriter.write(it, target) }
                }
            }

            val shaped = reshaped.absolutePath.let { it1 ->
                fileUri(context, reshaped).let {

                    FileWithUri(it1, it.toString())
                }
            }
            val replacement = item.copy(cropped = original, masked = shaped)
            // Existing entries, including any for item, are kept, so the list grows by one with
            // the new entry first.
            result.add(0, replacement)
            Success(list.copy(result))
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResultUtils.failure(e)
        }
        return (outcome as? Success)?.value ?: outcome
    }
}
