package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.editor2.PlayerWidgetHelper
import app.media.controls.WidgetControlsLayout
import app.media.controls.WidgetRootContent
import app.media.widget.WidgetDefaults
import app.widget.base.BaseWidget
import app.widget7.WidgetData
import kotlinx.serialization.Serializable

/** How the now-playing widget lays out: the track over its buttons, or the track alone. */
@Serializable
enum class NowPlayingLayout { Full, Compact }

/** The now-playing widget's data: its name, the player it follows ("-1" whichever plays) and its [layout]. */
@Serializable
data class NowPlayingData(
    val name: String,
    val targetPkg: String = "-1",
    val layout: NowPlayingLayout = NowPlayingLayout.Full,
) : WidgetData

/**
 * The Player page's now-playing widget (named by PlayerPage with its data, declared nowhere): the
 * followed track's artist and title (WidgetControlsLayout) over its previous, play/pause and next
 * buttons (WidgetRootContent's click layout over WidgetControlButtons), white on black; the
 * Compact layout shows the track alone. Its renderer id is one of this build.
 */
object NowPlayingWidget : BaseWidget(
    name = "7a4e2c90",
    enumClass = NowPlayingData::class,
    defaultData = NowPlayingData("Now playing"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as NowPlayingData).targetPkg },
    playerContent = { NowPlayingContent(it as NowPlayingData) },
)

@Composable
private fun NowPlayingContent(data: NowPlayingData) {
    val size = LocalSize.current
    val context = LocalContext.current
    val media = PlayerWidgetHelper.resolvePlayerState()
    val white = Color.White.toArgb()
    val full = data.layout == NowPlayingLayout.Full
    // The track takes two thirds of the height over the buttons, all of it alone
    val track = DpSize(size.width - 24.dp, if (full) size.height * 2 / 3 else size.height)
    Column(GlanceModifier.fillMaxSize().background(Color.Black).padding(horizontal = 12.dp)) {
        WidgetControlsLayout(track, context, white, media?.audio ?: WidgetDefaults.createDefaultMedia(), track)
        if (full) {
            Box {
                WidgetRootContent(1, DpSize(track.width, size.height / 3), context, media?.mediaController?.playbackState, controlIcons, white)
            }
        }
    }
}
