package app.compose2

import android.content.Context
import android.graphics.Bitmap
import app.bitmap.BitmapWriter
import app.compose5.SimplePhotoWidget
import app.mask.MaskComputation
import photo.model.PhotoShape
import java.io.File

/**
 * The Simple Photo widget's shape files that RendererFilesChecker looks for (AvailabilityCheck
 * makes them when any is missing): for each shape, `<shape>_01.webp` and `<shape>_02.webp` under
 * filesDir/renderer/simple_photo, a sample fill cut to the shape's mask. (Written from its callers;
 * what the original drew in them is a guess: a light and a dark sample, 256 px.)
 */
suspend fun initializePhotoWidgets(context: Context) {
    val dir = File(context.filesDir, "renderer/" + SimplePhotoWidget.rendererDirName).apply { mkdirs() }
    @Suppress("UNCHECKED_CAST")
    val masks = PhotoShape.primaryDelegate.value as Map<String, Pair<Int, Boolean>>
    for (shape in PhotoShape.all()) {
        val mask = context.getDrawable(masks.getValue(shape.name).first) ?: continue
        listOf("_01" to 0xFFB0BEC5.toInt(), "_02" to 0xFF455A64.toInt()).forEach { (suffix, colour) ->
            val sample = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            BitmapWriter.write(MaskComputation(sample, mask), File(dir, shape.name + suffix + ".webp"))
        }
    }
}
