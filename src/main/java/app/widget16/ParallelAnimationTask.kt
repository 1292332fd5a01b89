/*
 * Observes two Animatable values as snapshot flows and hands each latest (x, y) pair to the
 * collector. It suspends until the calling coroutine is cancelled.
 */
package app.widget16

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine

/** Wrapper to collect two animated float states */
suspend inline fun ParallelAnimationTask(
    xTarget: Animatable<Float, AnimationVector1D>,
    yTarget: Animatable<Float, AnimationVector1D>,
    crossinline collector: suspend (Pair<Float, Float>) -> Unit
) {
    val xFlow = snapshotFlow { xTarget.value }
    val yFlow = snapshotFlow { yTarget.value }
    // combine waits until both flows have emitted once, then emits a fresh pair whenever either
    // value changes.
    combine(xFlow, yFlow) { x, y -> x to y }.collect { collector(it) }
}
