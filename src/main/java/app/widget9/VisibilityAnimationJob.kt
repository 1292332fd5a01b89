/*
 * Animates the animatable to 1 when the state is visible, using a 500 ms tween with an
 * overshooting curve; otherwise it animates to 0 with the default animation spec.
 */
package app.widget9

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

suspend fun animateVisibility(animatable: Animatable<Float, *>, visibleState: MutableState<Boolean>) {
    val targetValue = if (visibleState.value) 1f else 0f
    if (visibleState.value) {
        // overshooting curve when becoming visible
        val ani = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f)
        animatable.animateTo(targetValue, tween(500, easing = ani))
    } else {
        animatable.animateTo(targetValue)
    }
}
