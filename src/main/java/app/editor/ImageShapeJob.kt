package app.editor

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import app.core3.CacheDirs
import app.util.FileUtils
import bitmaps.roundCorners
import bitmaps.write
import failures.failureOf
import files.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photo.model.FileWithUri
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
    /**
     * Any throwable, including a null bitmap hitting !!, becomes the failure value instead of
     * propagating.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val outcome = try {
            val shape = list.maskShape
            val result = list.photos.toMutableList()

            val file = uri.toFile()
            val original = file.toUri(context).let {
                FileWithUri(file.absolutePath, it.toString())
            }
            var reshaped = CacheDirs.getWidgetDir(context, folderName, "shaped")
            // Shape name plus the file name with ".png" changed to ".webp", for example "a.png"
            // becomes "<shape>_a.webp".
            reshaped = File("${reshaped.absolutePath}/${shape.name}_${file.name.replace(".png", ".webp")}")
            reshaped.let { target ->
                if (shape == FileUtils.defaultShape()) {
                    BitmapFactory.decodeFile(file.absolutePath).write(target)
                } else if (list.width / list.height != 1.0f) {
                    // Non-square layouts get rounded corners instead of a shape mask
                    val source = BitmapFactory.decodeFile(file.absolutePath)!!
                    // Corner radius is one tenth of the shorter side, so an 800x600 image gets 60.
                    source.roundCorners(min(source.width, source.height) / 10.0f).write(target)
                } else {
                    val source = BitmapFactory.decodeFile(file.absolutePath)!!
                    val mask = context.getDrawable(FileUtils.shapeRes(shape))!!
                    // The mask is computed on the IO dispatcher.
                    withContext(Dispatchers.IO) {
                        MaskComputation(source, mask)
                    }.write(target)
                }
            }

            val shaped = reshaped.absolutePath.let { it1 ->
                reshaped.toUri(context).let {

                    FileWithUri(it1, it.toString())
                }
            }
            // resized points at the source file and shaped at the newly written file.
            val replacement = item.copy(resized = original, shaped = shaped)
            // The new item goes to the front of the photo list.
            result.add(0, replacement)
            Success(list.copy(result))
        } catch (e: Throwable) {
            failureOf(e, e)
        }
        return outcome.value()
    }
}
