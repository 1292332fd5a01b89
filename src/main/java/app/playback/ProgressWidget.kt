package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.widget.base.BaseWidget
import player.bean.CommonPlayerBean

/**
 * The Player page's progress widget (named by PlayerPage, declared nowhere): the followed track's
 * title, a bar of the share played and the time played of its length, as the session last
 * reported them, white on black. Its renderer id is one of this build.
 */
object ProgressWidget : BaseWidget(
    name = "2d9f6a15",
    enumClass = CommonPlayerBean::class,
    defaultData = CommonPlayerBean("Progress"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as CommonPlayerBean).targetPkg },
    playerContent = { ProgressContent() },
)

/** [millis] as m:ss. */
internal fun playTime(millis: Long): String = "%d:%02d".format(millis / 60_000, millis / 1000 % 60)

@Composable
private fun ProgressContent() {
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
    val white = ColorProvider(Color.White)
    val share = if (audio.duration > 0) (audio.position.toFloat() / audio.duration).coerceIn(0f, 1f) else 0f
    Column(
        GlanceModifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(audio.title, style = TextStyle(color = white, fontSize = 18.sp), maxLines = 1)
        Spacer(GlanceModifier.height(8.dp))
        LinearProgressIndicator(share, GlanceModifier.fillMaxWidth(), white, ColorProvider(Color.DarkGray))
        Spacer(GlanceModifier.height(4.dp))
        Text("${playTime(audio.position)} / ${playTime(audio.duration)}", style = TextStyle(color = white, fontSize = 12.sp))
    }
}
