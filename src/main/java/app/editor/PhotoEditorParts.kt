package app.editor

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.bitmap.BitmapWriter
import app.core3.WidgetCapturer
import app.crop.CropImageRequest
import app.mask.MaskComputation
import coil3.compose.AsyncImage
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import photo.model.FileWithUri
import photo.model.PhotoShape
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import shape.defaultPhotoShape
import java.io.File
import kotlin.coroutines.resume

/*
 * The parts of the Simple Photo editor (PhotoScreens) that no file declares: the picker's result as
 * a suspend call, and the copies of the photos in the edited widget's folder (filesDir/widget/<key>,
 * the folder that the widget's stale-file sweep keeps its listed photos in).
 */

/** The photo picker's result as a suspend call: [await] launches the picker and waits for [complete]; [cancel] ends the wait. */
class PickResultHolder {
    private var pending: CancellableContinuation<Uri?>? = null

    fun complete(uri: Uri?) {
        val waiting = pending ?: return
        pending = null
        if (waiting.isActive) waiting.resume(uri)
    }

    fun cancel() {
        pending?.cancel()
        pending = null
    }

    suspend fun await(launch: () -> Unit): Uri? = suspendCancellableCoroutine { continuation ->
        pending = continuation
        continuation.invokeOnCancellation { if (pending === continuation) pending = null }
        launch()
    }
}

/** Copies the picked image at [uri] into the widget's origin folder: the photo before its crop. */
suspend fun importPhoto(context: Context, workPath: String, uri: Uri): SimplePhotoItem = withContext(Dispatchers.IO) {
    val file = File(WidgetCapturer.getWidgetFile(context, workPath, "origin"), "${System.currentTimeMillis()}.jpg")
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    SimplePhotoItem(FileWithUri(file.absolutePath, Uri.fromFile(file).toString()))
}

/** What the crop screen is asked for a picked [item]: its origin cropped at [list]'s ratio into the widget's resized folder. */
fun cropRequest(context: Context, workPath: String, item: SimplePhotoItem, list: SimplePhotoList): CropImageRequest {
    val output = File(WidgetCapturer.getWidgetFile(context, workPath, "resized"), "${System.currentTimeMillis()}.webp")
    return CropImageRequest(Uri.fromFile(File(item.origin!!.file)), Uri.fromFile(output), list.ratioX, list.ratioY)
}

/** A device photo chosen from the editor's grid, copied into the widget: uncropped, the whole image stands as its crop (a guess). */
suspend fun savePhoto(context: Context, workPath: String, photo: SimplePhotoItem): SimplePhotoItem {
    val saved = importPhoto(context, workPath, Uri.parse(photo.origin!!.uri))
    return saved.copy(cropped = saved.origin)
}

/** [list] after a pick, readied for the widget: its photos in its shape (see [applyShape]). */
suspend fun prepareData(context: Context, workPath: String, list: SimplePhotoList): SimplePhotoList =
    applyShape(context, workPath, list, list.maskShape)

/**
 * [list] in [shape]: each photo's crop cut to the shape (app.mask MaskComputation) into the widget's shaped folder, as
 * ImageShapeJob names it; a copy already in [shape] is kept (so a pick's copy from ImageShapeJob: rounded corners for
 * frames that are not square); else the plain shape and frames that are not square keep no shaped copy.
 */
suspend fun applyShape(context: Context, workPath: String, list: SimplePhotoList, shape: PhotoShape): SimplePhotoList =
    list.copy(maskShape = shape, data = list.data.map { item ->
        val cropped = item.cropped
        if (item.masked != null && shape == list.maskShape) item
        else if (shape == defaultPhotoShape() || list.ratioX / list.ratioY != 1f || cropped == null) item.copy(masked = null, maskedMedium = null, maskedSmall = null)
        else item.copy(masked = shapedCopy(context, workPath, cropped, shape), maskedMedium = null, maskedSmall = null)
    })

/** [cropped] cut to [shape]'s art (PhotoShape's shape list), written as "<shape>_<name>.webp" in the widget's shaped folder. */
private suspend fun shapedCopy(context: Context, workPath: String, cropped: FileWithUri, shape: PhotoShape): FileWithUri {
    val file = File(WidgetCapturer.getWidgetFile(context, workPath, "shaped"), "${shape.name}_${File(cropped.file).nameWithoutExtension}.webp")
    @Suppress("UNCHECKED_CAST")
    val art = (PhotoShape.primaryDelegate.value as Map<String, Pair<Int, Boolean>>).getValue(shape.name).first
    val shaped = withContext(Dispatchers.IO) { MaskComputation(BitmapFactory.decodeFile(cropped.file)!!, context.getDrawable(art)!!) }
    BitmapWriter.write(shaped, file)
    return FileWithUri(file.absolutePath, Uri.fromFile(file).toString())
}

/** A photo of the editor's lists: its crop, else the image itself, in a rounded square. */
@Composable
fun PhotoThumbnail(photo: SimplePhotoItem, modifier: Modifier) {
    AsyncImage(
        model = photo.cropped?.file?.let(::File) ?: photo.origin?.uri?.let(Uri::parse),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.size(70.dp).clip(RoundedCornerShape(10.dp)),
    )
}
