/*
 * Swings an Animatable between T and -T while the coroutine is active; if isAnimating is false, it
 * springs the Animatable to 0 and returns.
 */
package calendar.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runAnimationLoop(
    isAnimating: Boolean,
    animatable: Animatable<Float, *>,
    T: Float,
    valueState: MutableState<Number>,
    animDuration: Float,
    startDelayMs: Float
) {
    if (!isAnimating) {
        animatable.animateTo(0.0f)
        return
    }
    while (isActive) {
        // Passed by position, animDuration and startDelayMs become spring's damping ratio and
        // stiffness.
        val animSpec = spring<Float>(animDuration, startDelayMs)
        animatable.animateTo((valueState.value.toFloat() * T), animSpec)
        // The sign flips after each finished leg, so 1 becomes -1 and the targets run T, -T, T; a
        // value of 0.5 truncates to 0.
        valueState.value = valueState.value.toInt() * -1
    }
}
