/*
 * Copies the cropper's output into origin.jpg in the widget's photos folder and returns a file URI
 * for that copy. On any failure it reports the error to Crashlytics and returns null. The copy
 * does blocking I/O, and ImagePickPipeline runs it on the IO dispatcher.
 */
package app.imagecrop

import android.content.Context
import android.net.Uri
import app.core3.WidgetCapturer
import app.crop.Success as CropSuccess
import app.io.copyTo
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.result.ResultUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

internal class CopyImageToFile(
    private val viewModel: PhotoViewModel,
    private val context: Context,
    private val cacheName: String,
    private val sourceResult: CropSuccess
) {
    suspend operator fun invoke(): Uri? {
        val outputUri = sourceResult.outputUri
        val result: LoadResult<Uri> = try {
            val filesDir = WidgetCapturer.getWidgetFile(
                context = context,
                widgetKey = cacheName,
                string = "photos"
            )

            // Any earlier origin.jpg is removed first, so the new image fully replaces it.
            val originFile = File(filesDir, "origin.jpg")
            if (originFile.exists()) {
                originFile.delete()
            }
            originFile.createNewFile()

            // A null stream throws here and is caught below, which gives a null result.
            val input = context.contentResolver.openInputStream(outputUri)!!
            input.use { inputStream ->
                inputStream.copyTo(originFile)
            }

            val uri = Uri.fromFile(originFile)
            Success(uri)
        } catch (e: Throwable) {
            ResultUtils.failure(e)
        }
        // Each Failure is logged before being flattened to null, so callers only test for null.
        val value = result.let { r ->
            when (r) {
                is Failure -> {
                    val err = r.error as Throwable
                    FirebaseCrashlytics.getInstance().recordException(err)
                    null
                }

                is Success -> {
                    r.value
                }
            }
        }
        return value
    }
}
