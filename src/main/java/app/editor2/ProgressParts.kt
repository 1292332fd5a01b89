package app.editor2

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem

/** The played part of a player bar: its share filled with [color]. */
@Composable
internal fun ProgressSpacer(color: Color) {
    Box(GlanceModifier.fillMaxSize().background(color)) {}
}

/**
 * The unplayed part of a player bar: the track's time (position plus [elapsedClock]) at its end in
 * [color] (a guess: the callers hand it the track, the clock and a context, and draw nothing else).
 */
@Composable
internal fun ProgressBarSpace(activeAudio: AudioItem, elapsedClock: Long, context: Context, color: Color) {
    val seconds = (activeAudio.position + elapsedClock) / 1000
    Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        Text(
            DateUtils.formatElapsedTime(seconds),
            style = TextStyle(color = ColorProvider(color), fontSize = 10.sp)
        )
    }
}
