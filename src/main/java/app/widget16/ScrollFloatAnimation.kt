/*
 * Animates target to the float the Ref holds at call time over a 300 ms tween, suspending until it
 * ends or is interrupted.
 */
package app.widget16

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

suspend inline fun ScrollFloatAnimation(
    target: Animatable<Float, AnimationVector1D>,
    targetValue: Ref.FloatRef,
) {
    target.animateTo(targetValue.element, tween(300))
}
