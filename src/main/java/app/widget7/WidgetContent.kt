package app.widget7

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * What the player's debug bar (app/editor2 AudioDebugLambda) holds, declared nowhere and written from that caller (a
 * guess: it hands only the context, the time the bar started and a kind): the time since [startTime], white;
 * kind 1 as elapsed minutes and seconds, kind 2 also with the clock time it started at.
 */
class WidgetContent(val context: Context, val startTime: Long, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val elapsed = DateUtils.formatElapsedTime((System.currentTimeMillis() - startTime).coerceAtLeast(0L) / 1000)
        val text = if (kind == 1) elapsed else DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_TIME) + " +" + elapsed
        @Suppress("UNCHECKED_CAST")
        (@Composable { Text(text, style = TextStyle(color = ColorProvider(Color.White), fontSize = 10.sp)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
