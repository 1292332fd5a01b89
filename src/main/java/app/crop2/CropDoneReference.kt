package app.crop2

import Cd.C_2
import N.i_2
import androidx.compose.runtime.MutableState
import app.crop.CropState
import app.geometry.applyCrop
import app.matrix.toMatrix
import e1.g0

class CropDoneReference private constructor(
    private val kind: Int,
    private val cropperState: Any?,
    private val onDone: Any?,
    private val cropState: Any?,
) : () -> Any? {
    /**
     * This constructor always selects kind 2.
     */
    constructor(node: i_2, coordinates: g0, boundsProvider: C_2) : this(2, node, coordinates, boundsProvider)

    constructor(
        cropperState: CropState,
        onDone: () -> Unit,
        cropState: MutableState<Any?>,
        kind: Int,
    ) : this(kind, cropperState, onDone, cropState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 share one path.
            0, 1 -> {
                // Cancellation runs before the rotation is replaced.
                cancelJobState(cropState as MutableState<Any?>)
                val state = cropperState as CropState
                // The current transform is read before it is overwritten.
                val transform = state.getRotation()
                // The new rotation applies the crop to the current region and image bounds.
                state.setRotation(applyCrop(state.region.value, state.getImageBounds(), toMatrix(transform)))
                (onDone as () -> Unit)()
                Unit
            }
            // Local rect lookup used when bringing a child into view.
            else -> i_2.z0(cropperState as i_2, onDone as g0, cropState as C_2)
        }
    }
}
