package calendar.animation

import app.coroutine.CoroutineScope
import app.coroutine.CoroutineUtils
import p0.MutableState
import y.Animatable
import y.spring

suspend fun CoroutineScope.runAnimationLoop(
    isAnimating: Boolean,
    animatable: Animatable<Float, *>,
    T: Float,
    valueState: MutableState<Number>,
    animDuration: Float,
    startDelayMs: Float
) {
    // When not animating, it settles at zero once and returns.
    if (!isAnimating) {
        animatable.animateTo(0.0f)
        return
    }
    while (CoroutineUtils.isActive(this)) {
        val animSpec = spring<Float>(animDuration, startDelayMs)
        animatable.animateTo((valueState.value.toFloat() * T), animSpec)
        // Negating flips the target on each pass. With T 10 and value 1, the targets alternate
        // between 10 and -10. toInt truncates, so 1.5 becomes -1.
        valueState.value = valueState.value.toInt() * -1
    }
}
