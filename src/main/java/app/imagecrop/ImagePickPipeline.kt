/*
 * Runs one pick from start to finish. It copies the chosen image into the renderer's photos folder
 * and builds a square crop request, then launches the cropper. On success it copies the cropped
 * result into the widget's folder. The resulting URI is offered to the view model's pending slot,
 * where ConsumePendingUri later delivers it. A cancelled pick just ends the run, and crop errors
 * are only reported to Crashlytics.
 */
package app.imagecrop

import android.content.Context
import android.net.Uri
import app.crop.CropError
import app.crop.PickCancelled
import app.crop.Success
import app.flow.FlowUtils
import androidx.navigation.NavHostController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImagePickPipeline(
    private val prefs: NavHostController,
    private val viewModel: PhotoViewModel,
    private val context: Context,
    private val cacheName: String,
    private val sourceUri: Uri,
    private val cropName: String
) {
    suspend operator fun invoke() {
        val request = withContext(Dispatchers.IO) {
            PrepareCropRequest(
                viewModel = viewModel,
                context = context,
                cacheName = cacheName,
                sourceUri = sourceUri
            ).invoke()
        }
        // Preparation failed and was already reported, so there is nothing to crop.
        if (request == null) return

        val raw = FlowUtils.launchCrop(prefs, request)
        when (raw) {
            PickCancelled -> Unit
            is CropError -> {
                val err = raw.throwable
                FirebaseCrashlytics.getInstance().recordException(err)
            }

            is Success -> {
                // The copy is keyed by cropName, not cacheName, so it lands in the widget's
                // folder.
                val cropResult =
                    withContext(Dispatchers.IO) {
                        CopyImageToFile(
                            viewModel = viewModel,
                            context = context,
                            cacheName = cropName,
                            sourceResult = raw
                        ).invoke()
                    }

                if (cropResult != null) {
                    // Only fills an empty slot, so a URI that has not yet been consumed is never
                    // overwritten.
                    viewModel.pendingUri.compareAndSet(
                        null, cropResult
                    )
                }
            }
        }
    }
}
