/*
 * Delivers the pending URI to the current pick callback, then clears the view model's slot.
 */
package app.imagecrop

import android.net.Uri
import androidx.compose.runtime.State

internal class ConsumePendingUri(
    private val viewModel: PhotoViewModel,
    private val pendingUri: State<Uri?>,
    private val onPick: State<(Uri) -> Unit>
) {

    suspend operator fun invoke() {
        val uri = pendingUri.value
        if (uri != null) {
            try {
                onPick.value(uri)
            } finally {
                // Clears only if unchanged, so a newer URI set during the callback survives.
                if (viewModel.pendingUri.value == uri) {
                    viewModel.pendingUri.value = null
                }
            }
        }
    }
}
