package app.player.controls

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem
import app.editor2.PlayerWidgetHelper
import app.editor2.ProgressBar
import app.media.controls.WidgetRootContent
import app.playback.controlIcons

/**
 * The album-art player's control parts (app/albumart PlayerSectionRenderer sections 3 and 4), declared nowhere, written
 * from that caller. Guesses: the buttons are the followed session's control row, the progress the app's ProgressBar,
 * the label the bold title; all in the section's grey.
 */
private val labelGrey = Color(0xFF5C5C5C)

/** The previous, play/pause and next buttons of the followed session. */
@Composable
fun DualActionButton(@Suppress("UNUSED_PARAMETER") album: AudioItem, size: DpSize, context: Context) {
    val playbackState = PlayerWidgetHelper.resolvePlayerState()?.mediaController?.playbackState
    WidgetRootContent(0, size, context, playbackState, controlIcons, labelGrey.toArgb())
}

/** The track's position over its duration. */
@Composable
fun PlaybackProgress(size: DpSize, album: AudioItem) {
    ProgressBar(size, album, labelGrey)
}

/** The track's title in bold, one line, a tenth of the height high. */
@Composable
fun TrackInfoLabel(title: String, size: DpSize, @Suppress("UNUSED_PARAMETER") context: Context) {
    Text(
        title,
        GlanceModifier.fillMaxWidth(),
        TextStyle(ColorProvider(Color(0xFF1C1C1C)), (size.height.value * 0.1f).sp, FontWeight.Bold),
        maxLines = 1,
    )
}
