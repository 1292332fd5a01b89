/*
 * Runs a frame loop on the coroutine's frame clock: each frame passes the runner, the motion
 * duration scale and the update callback to a frame step, then calls onEnd. Nothing in
 * runAnimation itself changes velocity, so the frame step must lower it for the loop to end. The
 * finally block resets the per-run fields, so the runner can be used again after a run ends or is
 * cancelled.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

// Moves [velocity] towards zero, one frame at a time.
class AnimatableRunner(
    animationSpec: AnimationSpec<Float>,
) {
    val vectorizedSpec = animationSpec.vectorize(Float.VectorConverter)
    var isRunning = false
    var velocity = 0f
    var lastFrameTime = Long.MIN_VALUE
    var currentVelocity: AnimationVector1D = ZeroValue

    suspend fun runAnimation(update: (Float) -> Unit, onEnd: () -> Unit) {
        // A second call while running is only reported, not refused; both runs then share the same
        // fields.
        if (isRunning) {
            ErrorLog.report("animateToZero called while previous animation is running")
        }
        // A missing MotionDurationScale counts as 1.
        val scale = coroutineContext[MotionDurationScale.Key]?.scaleFactor ?: 1f
        isRunning = true
        try {
            // The loop ends once the absolute velocity drops below 0.01.
            while (abs(velocity) >= 0.01f) {
                ComposeUtils.clockOf(coroutineContext).withFrameNanos(VelocityFrameStep(this, scale, update))
                onEnd.invoke()
                // Animations are disabled: stop after a single frame.
                if (scale == 0f) break
            }
            // Leftover velocity below the threshold, or velocity left after a zero-scale break,
            // gets one last frame step.
            if (abs(velocity) != 0f) {
                ComposeUtils.clockOf(coroutineContext).withFrameNanos(FrameLambda(8, this, update))
                onEnd.invoke()
            }
        } finally {
            // Puts lastFrameTime back to its initial Long.MIN_VALUE.
            lastFrameTime = Long.MIN_VALUE
            currentVelocity = ZeroValue
            isRunning = false
        }
    }

    companion object {
        /**
         * Shared zero vector given to currentVelocity at construction and after every run.
         */
        val ZeroValue = AnimationVector1D(0f)
    }
}
