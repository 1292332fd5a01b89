package bc

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import app.crop.BitmapCropper
import app.crop.CropImageRequest
import app.crop.CropOffset
import app.crop.CropResult
import app.crop.CropSize
import app.crop.CropTransform
import cropbounds.CropBounds
import org.robolectric.Shadows.shadowOf
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList
import java.io.File
import java.time.Duration

/**
 * A photo pick as a try runs it: the host answers Android's photo picker with [image] (null: the
 * user backed out), and bc's PhotoPickerViewModel takes it on: BitmapCropper crops it to the list's
 * ratio (the image fitted to the frame, unturned, as the crop screen opens) and the crop becomes the
 * list's photo. The crop screen and the editor's store (app/crop2, app/editor: issue 17's editor
 * framework) are not built, so the steps between stand here.
 */
object PhotoTry {
    fun pick(context: Context, list: SimplePhotoList, image: File?): SimplePhotoList {
        var result = list
        var done = false
        val viewModel = PhotoPickerViewModel()
        viewModel.startPick(
            PickerConfig(
                totalProvider = { list },
                pickImages = { listOfNotNull(image?.let { SimplePhotoItem(FileWithUri(it.path, Uri.fromFile(it).toString())) }) },
                filterImages = { it },
                transformItem = { item, total -> crop(context, item, total) },
                onDone = { done = true },
                uploadImage = { item, total, uri -> total.copy(data = listOf(item.copy(cropped = FileWithUri(uri.path!!, uri.toString())))) },
                onResult = { result = it },
                onException = { throw it },
            ),
        )
        // the crop runs off the main thread and comes back to it
        val end = System.currentTimeMillis() + 10_000
        while (image != null && result === list && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        check(image == null || done) { "the pick of $image did not finish" }
        return result
    }

    private suspend fun crop(context: Context, item: SimplePhotoItem, list: SimplePhotoList): CropResult {
        val source = File(item.origin!!.file).inputStream().use(BitmapFactory::decodeStream)
        val output = File(context.filesDir, "photos/${System.currentTimeMillis()}.webp").apply { parentFile!!.mkdirs() }
        val frame = CropSize(100f * list.ratioX, 100f * list.ratioY)
        val scale = CropBounds.fitScale(CropSize(source.width.toFloat(), source.height.toFloat()), frame, 0f)
        val request = CropImageRequest(Uri.fromFile(File(item.origin!!.file)), Uri.fromFile(output), list.ratioX, list.ratioY)
        return BitmapCropper.cropImage(context, request, source, null, CropTransform(scale, 0f, CropOffset.ZERO), frame)
    }
}
