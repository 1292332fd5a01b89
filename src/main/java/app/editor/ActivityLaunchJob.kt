/*
 * Launches the system photo picker for images only and suspends the caller on a continuation
 * stored in holder.pending. Only one request can be outstanding at a time. After a successful
 * launch nothing in this method resumes the continuation, so the caller stays suspended until code
 * holding holder.pending resumes it or the coroutine is cancelled.
 */
package app.editor

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

@Suppress("PropertyName")
internal class ActivityLaunchJob(
    private val holder: WidgetViewUpdateCoroutine,
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
) {
    suspend operator fun invoke(): List<Uri> {
        val onNotFound: (Throwable) -> Unit = {
        }
        return suspendCancellableCoroutine { cancellableContinuation ->
            if (holder.pending != null) {
                cancellableContinuation.resume(emptyList())
                return@suspendCancellableCoroutine
            }

            holder.pending = cancellableContinuation
            // The slot is cleared only if it still holds this continuation, so a newer request
            // stored later is not wiped out.
            cancellableContinuation.invokeOnCancellation {
                if (holder.pending === cancellableContinuation) {
                    holder.pending = null
                }
            }

            try {
                launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } catch (throwable: Throwable) {
                // Releasing the slot when launch throws keeps later calls from getting empty lists
                // forever.
                if (holder.pending === cancellableContinuation) {
                    holder.pending = null
                }
                if (!cancellableContinuation.isActive) {
                    return@suspendCancellableCoroutine
                }

                // A missing picker app ends like an empty pick, while any other launch error is
                // rethrown to the caller.
                if (throwable is ActivityNotFoundException) {
                    onNotFound(throwable)
                    cancellableContinuation.resume(emptyList())
                } else {
                    cancellableContinuation.resumeWithException(throwable)
                }
                return@suspendCancellableCoroutine
            }
        }
    }
}
