package app.widget6

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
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
