package app.crop2

import androidx.compose.runtime.MutableState

class CropActionReference(
    private val onAction: () -> Unit,
    private val cropState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    /**
     * cancelJobState always runs on cropState before onAction.
     */
    override fun invoke() {
        cancelJobState(cropState)
        onAction()
    }
}
