/*
 * Builds cached WebP thumbnail files for a photo frame and for the cropped photos shown in it, and
 * records each file's path and content URI on copies of the model objects. Each function loads its
 * source bitmap, writes a full-size file plus 256 and 512 versions when the source is wider than
 * those sizes, then returns the updated copy wrapped in Success. Files go under a widget directory
 * chosen by entryPoint and a subfolder name. Any exception ends up as a failed Result, not a
 * throw.
 */
package app.thumbnail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.BitmapWriter
import app.core3.WidgetCapturer
import app.files.fileUri
import app.imaging.ResizeRequest
import app.option.Success
import app.photoframe.FrameLoader
import java.io.File
import photo.model.FileWithUri
import photo.model.SimplePhotoList

suspend fun cacheFrameThumbnails(context: Context, entryPoint: String, photo: PhotoFrame): Result<Success<PhotoFrame>> =
    kotlin.runCatching {
    val cacheDir = WidgetCapturer.getWidgetFile(context, entryPoint, "frames")
    // All three frame fields start cleared, so sizes that are not produced stay null, and UNSET
    // gets back this cleared copy.
    var newObj = photo.copy(frameOrigin = null, frameMedium = null, frameSmall = null)
    if (photo == PhotoFrame.UNSET) return@runCatching Success(newObj)
    val loaded = FrameLoader.loadFrameFile(photo.id)!!
    val frame = File(cacheDir.absolutePath + "/" + photo.id + ".webp")
        // The file name comes only from the photo id, so a later call for the same id reuses the
        // existing file instead of rewriting it.
        if (frame.exists().not()) BitmapWriter.write(loaded, frame)
    newObj = newObj.copy(frameOrigin = FileWithUri(frame.absolutePath, fileUri(context, frame).toString()))
    // With a width of 300, only frameSmall is set; with 600, both frameSmall and frameMedium are
    // set.
    if (loaded.width > 256) {
        val small = File(cacheDir.absolutePath + "/" + photo.id + "_256.webp")
            if (small.exists().not()) {
                val smallBitmap = withContext(Dispatchers.Default, ResizeRequest(loaded, 256))
                BitmapWriter.write(smallBitmap, small)
            }
        newObj = newObj.copy(frameSmall = FileWithUri(small.absolutePath, fileUri(context, small).toString()))
    }
    if (loaded.width > 512) {
        val medium = File(cacheDir.absolutePath + "/" + photo.id + "_512.webp")
            if (medium.exists().not()) {
                val mediumBitmap = withContext(Dispatchers.Default, ResizeRequest(loaded, 512))
                BitmapWriter.write(mediumBitmap, medium)
            }
        newObj = newObj.copy(frameMedium = FileWithUri(medium.absolutePath, fileUri(context, medium).toString()))
    }
    newObj.let { Success(it) }
}

suspend fun cacheMaskedThumbnails(context: Context, entryPoint: String, photos: SimplePhotoList, photo: PhotoFrame): Result<Success<SimplePhotoList>> =
    kotlin.runCatching {
    val cacheDir = WidgetCapturer.getWidgetFile(context, entryPoint, "masked")
    val loaded = FrameLoader.loadFrameBitmap(photo.id)!!
    // Only the first slot is used; if there is no first element, the throw becomes a failed
    // Result.
    val rectF = loaded.slots.get(0)
    val size = loaded.frameSize
    val maskedList = photos.data.map {
        // A single item with a null cropped value fails the whole call.
        val source = it.cropped!!.file
        val name = File(source).name
            // For example, "a.jpg" becomes "a.webp", and a name with no dot such as "a" also
            // becomes "a.webp".
            var masked = File(cacheDir.absolutePath + "/" + name.substringBeforeLast(".", name) + ".webp")
            // An already cached masked file is reused; the source is still decoded for the smaller sizes
            val bitmap: Bitmap? = BitmapFactory.decodeFile(source)
            if (masked.exists().not()) {
                if (bitmap != null) BitmapWriter.write(bitmap, masked)
            }
        var maskedItem = it
        // These resized files are written without an existence check, so they are rewritten on
        // every call.
        if (bitmap != null && bitmap.width > 256) {
                // For example, ".../x.webp" becomes ".../x_256.webp".
                val small = masked.absolutePath.replace(".webp", "_256.webp")
                val smallBitmap = withContext(Dispatchers.Default, ResizeRequest(bitmap, 256))
                smallBitmap?.let { BitmapWriter.write(smallBitmap, File(small)) }
            maskedItem = maskedItem.copy(maskedSmall = FileWithUri(small, fileUri(context, File(small)).toString()))
        }
        if (bitmap != null && bitmap.width > 512) {
            val medium = masked.absolutePath.replace(".webp", "_512.webp")
            val mediumBitmap = withContext(Dispatchers.Default, ResizeRequest(bitmap, 512))
            mediumBitmap.let { if (it != null) BitmapWriter.write(it, File(medium)) }
            maskedItem = maskedItem.copy(maskedMedium = FileWithUri(medium, fileUri(context, File(medium)).toString()))
        }
        // This runs for every item, even when decoding returned null.
        maskedItem = maskedItem.copy(masked = FileWithUri(masked.absolutePath, fileUri(context, masked).toString()))
        maskedItem
    }
    // The returned list carries the frame's first slot bounds and its size, copied into RectSlot
    // and IntSize.
    val newPhotos = photos.copy(data = maskedList, frame = photo.copy(rectSlot = RectSlot(rectF.bounds.left, rectF.bounds.top, rectF.bounds.right, rectF.bounds.bottom), frameSize = IntSize(size.width, size.height)))
    Success(newPhotos)
}
