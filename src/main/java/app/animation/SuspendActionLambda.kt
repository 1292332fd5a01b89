/*
 * Adapts a three-argument drag body to a pair: body gets the owner's anchorState, the pair's
 * anchor mapping and its second value.
 */
package app.animation

internal class SuspendActionLambda(
    val body: suspend (AnchorState, AnchorMapping, Any?) -> Unit,
    val owner: AnchoredDraggable,
) : suspend (Pair<AnchorMapping, Any?>) -> Unit {

    override suspend fun invoke(entry: Pair<AnchorMapping, Any?>) {
        val anchors = entry.first
        val anchorState = owner.anchorState
        body.invoke(anchorState, anchors, entry.second)
    }
}
