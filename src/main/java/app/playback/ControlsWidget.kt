package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.editor2.PlayerWidgetHelper
import app.media.controls.MediaControlIcons
import app.media.controls.WidgetRootContent
import app.widget.base.BaseWidget
import com.garrerex.R
import player.bean.CommonPlayerBean

/**
 * The Player page's controls widget (named by PlayerPage, declared nowhere): the previous,
 * play/pause and next buttons of the session it follows, as WidgetRootContent's row of tinted
 * buttons, white on black. Its renderer id is one of this build (the code names none).
 */
object ControlsWidget : BaseWidget(
    name = "5c0e7b31",
    enumClass = CommonPlayerBean::class,
    defaultData = CommonPlayerBean("Controls"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as CommonPlayerBean).targetPkg },
    playerContent = { ControlsContent() },
)

/** The player buttons' icons (placeholder art). */
internal val controlIcons = MediaControlIcons(
    R.drawable.ic_player_play, R.drawable.ic_player_pause, R.drawable.ic_player_previous, R.drawable.ic_player_next,
)

@Composable
private fun ControlsContent() {
    val playbackState = PlayerWidgetHelper.resolvePlayerState()?.mediaController?.playbackState
    Box(GlanceModifier.fillMaxSize().background(Color.Black), Alignment.Center) {
        WidgetRootContent(0, LocalSize.current, LocalContext.current, playbackState, controlIcons, Color.White.toArgb())
    }
}
