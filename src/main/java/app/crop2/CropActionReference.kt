/*
 * When invoked, it calls cancelJobState on the crop job state first and only then runs onAction.
 */
package app.crop2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class CropActionReference(
    private val onAction: () -> Unit,
    private val cropState: MutableState<Job?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        cropState.cancelJobState()
        onAction()
    }
}
