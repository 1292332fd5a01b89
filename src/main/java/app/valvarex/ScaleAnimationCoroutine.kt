/*
 * Animates a scale value toward a target chosen by widget size.
 */
package app.valvarex

import kotlinx.coroutines.CoroutineScope
import app.widget12.WidgetSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

class ScaleAnimationCoroutine(
    private val size: WidgetSize,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
) {
    /**
     * Suspends for a 300 ms tween with no delay; the easing's first control y of 1.56 exceeds 1,
     * so the value overshoots its target before settling.
     */
    suspend fun run(scope: CoroutineScope) {
        // Any size other than the three listed gets 0.3.
        val f = when (size) {
            WidgetSize.S4x4 -> 1f
            WidgetSize.S4x2 -> 0.8f
            WidgetSize.S2x2 -> 0.6f
            else -> 0.3f
        }
        // This animates toward f from the current value; starting at 0f, S4x4 goes from 0 to 1.
        scaleAnimatable.animateTo(
            f,
            tween(300, 0, CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)),
        )
    }
}
