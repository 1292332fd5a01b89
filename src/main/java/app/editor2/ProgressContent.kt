/*
 * Draws a progress bar in two layers. A centred track box at 60% of the bar height comes first.
 * Over it sits a full-size left-right box, split by progress.
 */
package app.editor2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.layout.Alignment
import app.audio.model.AudioItem
import app.ui.layout.ContentBox
import app.ui.leftright.LeftRightBox

@Composable
internal fun ProgressContent(
    size: DpSize,
    fillColor: Color,
    progress: Double,
    background: Color,
    activeAudio: AudioItem,
    elapsedClock: Long,
    context: Context
) {

    // Inner track at 60% of the bar height
    ContentBox(
        size.copy(height = size.height * 0.6f),
        fillColor,
        1f,
        contentAlignment = Alignment.Center
    ) {}

    LeftRightBox(size) {
        // background is passed as LeftRightBoxContent's fillColor, so the split shares are drawn
        // in background while the track behind them uses fillColor.
        LeftRightBoxContent(
            progress,
            background,
            activeAudio,
            elapsedClock,
            context
        )
    }
}
