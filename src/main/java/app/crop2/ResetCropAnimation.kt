/*
 * Springs a progress value from 0 to 1 without overshoot, letting TransformAnimationStep apply
 * each frame. It then commits fromTransform as the crop rotation and clears the job state.
 */
package app.crop2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableState
import app.animation.TransformAnimationStep
import app.crop.CropState
import app.crop.CropTransform
import cropbounds.CropBounds.normalized as toMatrix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ResetCropAnimation(
    private val cropState: CropState,
    private val fromTransform: CropTransform,
    private val toTransform: CropTransform,
    private val cropperState: MutableState<Job?>,
) {
    suspend fun CoroutineScope.invoke() {
        val animatable = Animatable(0f)
        val spec = SpringSpec(
            dampingRatio = 1.0f,
            stiffness = 400.0f,
            visibilityThreshold = 0.001f,
        )
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = spec,
            block = TransformAnimationStep(cropState, toTransform, fromTransform, 14),
        )
        // Runs only if the spring finishes; cancelling the coroutine throws out of animateTo and
        // leaves the job state set.
        cropState.hasChanged = true
        cropState.setRotation(toMatrix(fromTransform))
        cropperState.value = null
    }
}
