/*
 * Animates a 0-to-1 value to follow a checked flag. It goes to 1 when the flag is checked and to 0
 * when it is not.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class CheckedAnimationLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val checkedState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val target = if (checkedState.value) 1f else 0f
        if (checkedState.value) {
            // Checking uses a 500 ms tween whose easing has a control y of 1.56, so the value
            // overshoots 1 before it settles. Unchecking uses animateTo's default spec.
            animatable.animateTo(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = 500,
                    easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
                )
            )
        } else {
            animatable.animateTo(targetValue = target)
        }
    }
}
