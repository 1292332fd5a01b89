package app.crop2

import androidx.compose.runtime.MutableState
import app.crop.CropState
import cropbounds.CropBounds.constrain
import cropbounds.CropBounds.normalized
import kotlinx.coroutines.Job

/** The crop screen's Done without the animation (kinds 0, 1): the rotation fitted to the crop frame at once, then onDone. */
class CropDoneReference private constructor(
    private val kind: Int,
    private val cropperState: Any?,
    private val onDone: Any?,
    private val cropState: Any?,
) : () -> Any? {
    // kind 2 (foundation's bring-into-view node, N.i_2.z0, internal: the build takes it from its package) was built by
    // constructor(node: i_2, coordinates: g0, boundsProvider: C_2) : this(2, node, coordinates, boundsProvider)

    constructor(
        cropperState: CropState,
        onDone: () -> Unit,
        cropState: MutableState<Job?>,
        kind: Int,
    ) : this(kind, cropperState, onDone, cropState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 share one path.
            0, 1 -> {
                // Cancellation runs before the rotation is replaced.
                (cropState as MutableState<Job?>).cancelJobState()
                val state = cropperState as CropState
                // The current transform is read before it is overwritten.
                val transform = state.getRotation()
                // The new rotation applies the crop to the current region and image bounds.
                state.setRotation(constrain(state.cropSize.value, state.getCropSize(), normalized(transform)))
                (onDone as () -> Unit)()
                Unit
            }
            // Local rect lookup used when bringing a child into view.
            else -> error("kind 2 is foundation's bring-into-view lookup (N.i_2.z0, internal), which nothing here builds")
        }
    }
}
