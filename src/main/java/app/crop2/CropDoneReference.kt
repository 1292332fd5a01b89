package app.crop2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import app.crop.CropState
import cropbounds.CropBounds.constrain
import cropbounds.CropBounds.normalized
import kotlinx.coroutines.Job

/**
 * The crop screen's Done without the animation (kinds 0, 1): the rotation fitted to the crop frame at once, then onDone.
 * Kind 2, merged in by R8, is foundation's bring-into-view lookup: a child's bounds in the responder node's layout.
 */
class CropDoneReference private constructor(
    private val kind: Int,
    private val cropperState: Any?,
    private val onDone: Any?,
    private val cropState: Any?,
) : () -> Any? {
    /**
     * This constructor always selects kind 2 (the node is foundation's internal responder node; it is named by the
     * public node type it is).
     */
    constructor(node: DelegatableNode, coordinates: LayoutCoordinates, boundsProvider: () -> Rect?) : this(2, node, coordinates, boundsProvider)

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
            else -> localRect(cropperState as DelegatableNode, onDone as LayoutCoordinates, cropState as () -> Rect?)
        }
    }
}

/**
 * Kind 2's lookup (N.i_2.z0, foundation's internal BringIntoViewResponderNode's localRect): the bounds that
 * [boundsProvider] gives, moved from [child]'s layout into [node]'s; null while either is detached or no bounds are given.
 */
private fun localRect(node: DelegatableNode, child: LayoutCoordinates, boundsProvider: () -> Rect?): Rect? {
    if (!node.node.isAttached) return null
    val layout = node.requireLayoutCoordinates()
    if (!child.isAttached) return null
    val rect = boundsProvider() ?: return null
    return rect.translate(layout.localBoundingBoxOf(child, false).topLeft)
}
