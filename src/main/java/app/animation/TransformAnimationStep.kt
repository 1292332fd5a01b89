package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.crop.CropOffset
import app.crop.CropState
import app.crop.CropTransform

/**
 * One frame of the crop screen's settle animation (kind 14, as its caller passes): the crop state's
 * transform at the animation's progress (0 to 1) from [from] to [to], turning the shorter way.
 */
class TransformAnimationStep(
    private val state: CropState,
    private val from: CropTransform,
    private val to: CropTransform,
    private val kind: Int,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        val p = animatable.value
        var turn = (to.rotationDegrees - from.rotationDegrees) % 360f
        if (turn > 180f) turn -= 360f else if (turn < -180f) turn += 360f
        state.setRotation(
            CropTransform(
                from.scale + (to.scale - from.scale) * p,
                from.rotationDegrees + turn * p,
                CropOffset(
                    from.translation.x + (to.translation.x - from.translation.x) * p,
                    from.translation.y + (to.translation.y - from.translation.y) * p,
                ),
            ),
        )
    }
}
