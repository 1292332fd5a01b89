/*
 * Stores the target in dragTargetState before running the drag body under restartOnChange. After
 * that returns, a confirmed target becomes the new offset, targetState and settled value.
 */
package app.animation

// Drags towards [target], then moves onto it if the change is confirmed.
internal class SnapLambda(
    val owner: AnchoredDraggable,
    val target: AnchorTarget,
    val body: suspend (AnchorState, AnchorMapping, Any?) -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.dragTargetState.value = target
        restartOnChange(DraggableInputsLambda(owner, 3), SuspendActionLambda(body, owner))
        if (owner.confirmValueChange(target)) {
            val anchorOffset = owner.anchors().offsetOf(target)
            val velocity = owner.lastVelocity.value
            // Passes lastVelocity, unlike AnchorState.setOffset, which always passes zero
            // velocity.
            owner.anchorState.updateBounds(newOffset = anchorOffset, newVelocity = velocity)
            owner.targetState.value = target
            owner.onSettled(target)
        }
    }
}
