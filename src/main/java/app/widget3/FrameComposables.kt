package app.widget3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.editor2.PlayerWidgetHelper
import app.media.controls.MediaControlIcons
import app.media.controls.WidgetRootContent
import app.media.widget.WidgetDefaults
import app.theme.M303
import app.widget7.WidgetData
import com.garrerex.R

/**
 * The M303 frame widget's content (FrameConfig's, declared nowhere; the compiled screen, app/widget3
 * WidgetContent, draws through the native filters and is out): a frame in the data's
 * colour around the player's screen in its palette, the screen's top part (bg1) the followed
 * track's title (text1), its lower part (bg2) the artist and the previous, play/pause and next
 * buttons (text2).
 */
object FrameComposables {
    @JvmField
    val widgetContent: @Composable (WidgetData) -> Unit = { M303Content(it as M303) }
}

private val icons = MediaControlIcons(
    R.drawable.ic_player_play, R.drawable.ic_player_pause, R.drawable.ic_player_previous, R.drawable.ic_player_next,
)

@Composable
private fun M303Content(data: M303) {
    val size = LocalSize.current
    val media = PlayerWidgetHelper.resolvePlayerState()
    val audio = media?.audio ?: WidgetDefaults.createDefaultMedia()
    val palette = data.palette
    // The screen's top part takes 0.3 of it, as the compiled screen's split at most 0.32
    val screen = DpSize(size.width - 24.dp, size.height - 24.dp)
    Box(GlanceModifier.fillMaxSize().background(Color(data.color)).cornerRadius(16.dp).padding(12.dp)) {
        Column(GlanceModifier.fillMaxSize().cornerRadius(8.dp)) {
            Box(GlanceModifier.fillMaxWidth().height(screen.height * 0.3f).background(Color(palette.bg1)).padding(horizontal = 8.dp)) {
                Text(audio.name, style = TextStyle(color = ColorProvider(Color(palette.text1)), fontSize = 14.sp), maxLines = 1)
            }
            Column(GlanceModifier.fillMaxSize().background(Color(palette.bg2)).padding(horizontal = 8.dp)) {
                Text(audio.artist.orEmpty(), style = TextStyle(color = ColorProvider(Color(palette.text2)), fontSize = 12.sp), maxLines = 1)
                Box {
                    WidgetRootContent(1, DpSize(screen.width - 16.dp, screen.height * 0.5f), LocalContext.current, media?.mediaController?.playbackState, icons, palette.text2)
                }
            }
        }
    }
}
