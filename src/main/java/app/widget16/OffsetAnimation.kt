/*
 * Shifts two Compose Animatables by an Offset with snapTo, which stops any animation running on
 * each and jumps straight to the new value.
 */
package app.widget16

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/** Moves both animatables by [delta] without animating */
suspend inline fun OffsetAnimation(
    xTarget: Animatable<Float, AnimationVector1D>,
    delta: Offset,
    yTarget: Animatable<Float, AnimationVector1D>,
) {
    val (x,y) = delta
    // Both targets are computed from current values before either snap: x at 10 with delta (5, -2)
    // becomes 15.
    val newTargetX = xTarget.value + x
    val newTargetY = yTarget.value + y
    xTarget.snapTo(newTargetX)
    yTarget.snapTo(newTargetY)
}
