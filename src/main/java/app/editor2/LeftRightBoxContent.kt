/*
 * Splits the left-right box into two shares, progress and 1 - progress, which always sum to one.
 * The first share holds ProgressSpacer and the second holds ProgressBarSpace.
 */
package app.editor2

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.audio.model.AudioItem
import app.ui.scope.LeftRightBoxScope

internal fun LeftRightBoxScope.LeftRightBoxContent(
    progress: Double,
    fillColor: Color,
    activeAudio: AudioItem,
    elapsedClock: Long,
    context: Context
) {

    addContent(progress, 0) {
        ProgressSpacer(fillColor)
    }

    addContent(1 - progress, 1) {
        ProgressBarSpace(activeAudio, elapsedClock, context, fillColor)
    }
}
