/*
 * Suspend function run for each flow value: it animates a float from 0 to the time source's play
 * time at the stored nanosecond timestamp, and a StepUpdateLambda handles each step.
 */
package app.animation

import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref

internal class AnimateStepLambda(
    val timeSource: TimeSource,
    val timeNanos: Long,
    val previous: Ref.ObjectRef<Any?>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(flowValue: Any?) {
        val rawValue = flowValue
        val playTime = timeSource.playTimeOf(timeNanos)
        val body = StepUpdateLambda(previous, timeSource, rawValue, 1)
        animate(
            initialValue = 0f,
            targetValue = playTime,
            block = body,
        )
    }
}
