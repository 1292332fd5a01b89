package app.animation

import kotlin.math.abs

// Runs the drag, then settles on the closest anchor once the offset is within half a pixel of it.
internal class SettleLambda(
    val body: suspend (AnchorState, AnchorMapping) -> Unit,
    val owner: AnchoredDraggable,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The settle check below runs only after this call returns.
        restartOnChange(DraggableInputsLambda(owner, 2), AnchorsActionLambda(body, owner))
        val anchors = owner.anchors()
        val currentOffset = owner.offsetState.value
        anchors.get(currentOffset)?.let { currentValue ->
            val anchorOffset = owner.anchors().offsetOf(currentValue)
            // Half-pixel tolerance: an offset 0.3 from the anchor counts as settled, one 0.5 away
            // does not. The offset is re-read here, after the drag has finished.
            if (abs(owner.offsetState.value - anchorOffset) < 0.5f &&
                owner.confirmValueChange(currentValue)
            ) {
                owner.targetState.value = currentValue
                owner.onSettled(currentValue)
            }
        }
    }
}
