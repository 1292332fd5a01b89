/*
 * Copies the picked image into origin.jpg under the renderer's photos folder and exposes it
 * through a content URI. It also prepares an empty crop.jpg as the crop output and returns a
 * request for a 1:1 crop. Any failure is reported to Crashlytics and returns null, which makes
 * ImagePickPipeline stop before launching the cropper.
 */
package app.imagecrop

import android.content.Context
import android.net.Uri
import app.core3.WidgetCapturer
import app.crop.CropImageRequest
import app.io.copyTo
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.provider.uriForFile
import app.result.ResultUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

internal class PrepareCropRequest(
    private val viewModel: PhotoViewModel,
    private val context: Context,
    private val cacheName: String,
    private val sourceUri: Uri
) {
    suspend operator fun invoke(): CropImageRequest? {
        val result: LoadResult<CropImageRequest> = try {
            val applicationContext = context
            val cr = applicationContext.contentResolver
            val filesDir = WidgetCapturer.getRendererFile(
                context = context,
                rendererId = cacheName,
                string = "photos"
            )
            // The existing origin.jpg is deleted and recreated, so a failed copy never leaves the
            // previous image behind.
            val originFile = File(filesDir.absolutePath + "/origin.jpg")
            if (originFile.exists()) {
                originFile.delete()
            }
            originFile.createNewFile()
            // If the resolver returns no stream, nothing is copied and origin.jpg stays empty
            // without an error.
            cr.openInputStream(sourceUri)?.use { inputStream ->
                inputStream.copyTo(originFile)
            }
            // The input goes out as a content URI, while the output uses a plain file URI.
            val inputUri = uriForFile(context, originFile)
            val cropFile = File(filesDir, "crop.jpg")
            if (cropFile.exists()) {
                cropFile.delete()
            }
            cropFile.createNewFile()
            // This check turns a file that could not be created into a Failure instead of a
            // request that points nowhere.
            if (cropFile.exists()) {
                val outputUri = Uri.fromFile(cropFile)
                Success(
                    CropImageRequest(
                        inputUri = inputUri,
                        outputUri = outputUri,
                        ratioX = 1f,
                        ratioY = 1f
                    )
                )
            } else {
                throw Exception("create file failed")
            }
        } catch (e: Throwable) {
            ResultUtils.failure(e)
        }
        val value = result.let { r ->
            when(r) {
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
