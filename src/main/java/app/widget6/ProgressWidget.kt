package app.widget6

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.size
import app.audio.model.AudioItem
import app.graphics.progressRingBitmap
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.Text

/**
 * The progress widget's chronometers that PreviewStateLambda and PreviewTagLambda draw (declared nowhere, written from
 * those callers): [timeMillis] as a running time and [fraction] as a bar under it. Guess: count-down shows the time left,
 * count-up the time gone, both as H:MM:SS.
 */
@Composable
fun countDownChronometer(modifier: GlanceModifier, timeMillis: Long, fraction: Float) {
    chronometer(modifier, timeMillis, fraction)
}

/** Count-up form of [countDownChronometer]: the same row, the bar filling as [fraction] grows. */
@Composable
fun countUpChronometer(modifier: GlanceModifier, timeMillis: Long, fraction: Float) {
    chronometer(modifier, timeMillis, fraction)
}

@Composable
private fun chronometer(modifier: GlanceModifier, timeMillis: Long, fraction: Float) {
    Column(modifier = modifier) {
        Text(text = DateUtils.formatElapsedTime(maxOf(timeMillis, 0L) / 1000))
        LinearProgressIndicator(progress = fraction.coerceIn(0f, 1f), modifier = GlanceModifier.fillMaxWidth())
    }
}

/**
 * The playback ring of [audio] that Java calls by its compiled form (app/widget6 PreviewMultiLambda tag 0, app/ui/summary
 * ColumnContent), declared nowhere, written from those callers: the changed flags, the packed colour of the ring's
 * track (ColumnContent hands the text colour at 12% alpha), the track, the composer. Guess: a ring filling the
 * widget's shorter side, its played share (position over duration) in white.
 */
fun progressRing(@Suppress("UNUSED_PARAMETER") changed: Int, trackColor: Long, audio: AudioItem, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    (@Composable {
        val size = LocalSize.current
        val sidePx = (minOf(size.width, size.height).value * LocalContext.current.resources.displayMetrics.density).toInt()
        val progress = if (audio.duration > 0) audio.position.toFloat() / audio.duration else 0f
        Image(
            ImageProvider(progressRingBitmap(progress, sidePx, android.graphics.Color.WHITE, Color(trackColor.toULong()).toArgb())),
            null,
            GlanceModifier.size(minOf(size.width, size.height)),
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
