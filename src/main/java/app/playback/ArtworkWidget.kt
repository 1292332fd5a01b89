package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.widget.base.BaseWidget
import player.bean.CommonPlayerBean

/**
 * The Player page's artwork widget (named by PlayerPage, declared nowhere): the followed track's
 * cover filling the widget, cropped, on black. Its renderer id is one of this build.
 */
object ArtworkWidget : BaseWidget(
    name = "6d1f4a83",
    enumClass = CommonPlayerBean::class,
    defaultData = CommonPlayerBean("Artwork"),
    labelProvider = { 1 },
    playerKeyProvider = { (it as CommonPlayerBean).targetPkg },
    playerContent = { ArtworkContent() },
)

@Composable
private fun ArtworkContent() {
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
    Box(GlanceModifier.fillMaxSize().background(Color.Black), Alignment.Center) {
        PlayerWidgetHelper.RenderImageInBox(LocalSize.current, 0.dp, audio, LocalContext.current)
    }
}
