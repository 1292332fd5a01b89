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
 * The Player page's volume widget (named by PlayerPage, declared nowhere): the music volume in
 * percent, as the volume receiver last put it on the followed player's entry, and a bar of it,
 * white on black. Its renderer id is one of this build.
 */
object VolumeWidget : BaseWidget(
    name = "3b8e5d27",
    enumClass = CommonPlayerBean::class,
    defaultData = CommonPlayerBean("Volume"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as CommonPlayerBean).targetPkg },
    playerContent = { VolumeContent() },
)

@Composable
private fun VolumeContent() {
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
    val white = ColorProvider(Color.White)
    Column(
        GlanceModifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("${audio.currentVolume}%", style = TextStyle(color = white, fontSize = 24.sp), maxLines = 1)
        Spacer(GlanceModifier.height(8.dp))
        LinearProgressIndicator(audio.currentVolume / 100f, GlanceModifier.fillMaxWidth(), white, ColorProvider(Color.DarkGray))
    }
}
