package app.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** What ScaleEmitLambda snaps: a holder of an animated scale. */
interface ScaleHost {
    val scale: Animatable<Float, AnimationVector1D>
}
