package app.shared

import kotlinx.coroutines.CoroutineScope as TaskScope

/** Snaps the scale of [owner] to 1. */
class ScaleEmitLambda(val owner: ScaleHost) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Sets the scale to 1; the scope is not used.
        owner.scale.snapTo(1f)
    }
}
