package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.widget.base.BaseWidget
import player.bean.CommonPlayerBean

/**
 * The Player page's queue widget (named by PlayerPage, declared nowhere): the followed track's
 * title over the first titles of its session's queue, white on black; the title alone when the
 * session has no queue. Its renderer id is one of this build.
 */
object QueueWidget : BaseWidget(
    name = "4e7c2b19",
    enumClass = CommonPlayerBean::class,
    defaultData = CommonPlayerBean("Queue"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as CommonPlayerBean).targetPkg },
    playerContent = { QueueContent() },
)

@Composable
private fun QueueContent() {
    val media = PlayerWidgetHelper.resolvePlayerState()
    val audio = media?.audio ?: WidgetDefaults.createDefaultMedia()
    val queue = media?.mediaController?.queue.orEmpty().take(3)
    Column(GlanceModifier.fillMaxSize().background(Color.Black).padding(12.dp)) {
        Text(audio.name.orEmpty(), style = TextStyle(color = ColorProvider(Color.White), fontSize = 16.sp), maxLines = 1)
        queue.forEach {
            Text(it.description.title?.toString().orEmpty(), style = TextStyle(color = ColorProvider(Color.LightGray), fontSize = 13.sp), maxLines = 1)
        }
    }
}
