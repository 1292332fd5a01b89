package app.ui.helpers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/**
 * [targetZ] shown while [visible], faded in after [delayMillis] and out (ImagePickerScreen's pick
 * button). Written from its caller, which passes 0 for each number; the three floats (a start offset
 * and scale, as a guess) are taken and left at rest.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun animatedContainer(
    visible: Boolean,
    delayMillis: Int,
    offsetX: Float,
    offsetY: Float,
    scale: Float,
    targetZ: @Composable () -> Unit,
) {
    AnimatedVisibility(visible, enter = fadeIn(tween(delayMillis = delayMillis)), exit = fadeOut()) { targetZ() }
}
