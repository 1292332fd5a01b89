package app.animation

import kotlin.math.abs

/**
 * Tracks the two anchors around the offset and settles once the offset passes halfway between
 * them.
 */
class AnchorState(val owner: AnchoredDraggable) {

    // Distance between fromAnchor and toAnchor; NaN until the first move.
    var anchorDistance: Float = Float.NaN

    // The anchors on either side of the current offset.
    var fromAnchor: Any? = null
    var toAnchor: Any? = null

    companion object {
        /** Moves [state] to [offset] with zero velocity. */
        fun setOffset(state: AnchorState, offset: Float) {
            state.updateBounds(newOffset = offset, newVelocity = 0f)
        }
    }

    /** Sets the offset and velocity, then updates the anchors around the new offset. */
    fun updateBounds(newOffset: Float, newVelocity: Float) {
        val draggable = owner
        // Read before the overwrite below, because the direction of travel comes from it.
        val lastOffset = draggable.offsetState.value
        draggable.offsetState.value = newOffset
        draggable.lastVelocity.value = newVelocity
        // Without a previous offset there is no direction yet.
        if (lastOffset.isNaN()) return
        // An unchanged offset counts as moving forward.
        val direction = newOffset >= lastOffset
        val anchors = draggable.anchors()
        val currentValue = draggable.currentState.value
        val currentOffset = anchors.offsetOf(currentValue)
        if (draggable.offsetState.value == currentOffset) {
            // Sitting on the current anchor: pair it with the nearest anchor in the direction of travel.
            val nextAnchorOffset = draggable.offsetState.value + (if (direction) 1f else -1f)
            val nextAnchor = draggable.anchors().nearestFor(
                offset = nextAnchorOffset,
                direction = direction,
            ) ?: currentValue
            if (direction) {
                fromAnchor = currentValue
                toAnchor = nextAnchor
            } else {
                fromAnchor = nextAnchor
                toAnchor = currentValue
            }
        } else {
            // Between anchors: use the nearest anchor on each side of the offset.
            val to = draggable.anchors().nearestFor(offset = draggable.offsetState.value, direction = false)
                ?: currentValue
            val from = draggable.anchors().nearestFor(offset = draggable.offsetState.value, direction = true)
                ?: currentValue
            // fromAnchor takes the direction=false result and toAnchor the direction=true result.
            fromAnchor = to
            toAnchor = from
        }

        // Calculate the distance between these two anchors.
        val anchorsFrom = anchors.offsetOf(fromAnchor!!)
        val anchorsTo = anchors.offsetOf(toAnchor!!)
        // Example: anchors at 0 and 300 give 300, so the switch happens 150 away from the current
        // anchor.
        anchorDistance = abs(anchorsFrom - anchorsTo)

        // Past half the distance, move on to the anchor in the direction of travel.
        if (abs(draggable.offsetState.value - draggable.anchors().offsetOf(currentValue)) >= anchorDistance / 2) {
            val newState = (if (direction) toAnchor else fromAnchor) ?: currentValue
            // A refused change does not settle, and currentState keeps its value here.
            if (draggable.confirmValueChange(newState)) {
                draggable.onSettled(newState)
            }
        }
    }
}
