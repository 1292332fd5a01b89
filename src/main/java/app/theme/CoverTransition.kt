package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.screen.AvatarScreenConfig
import app.screen.AvatarUtils
import app.screen.GlanceWidget
import frame.ui.showFramePreview
import player.bean.CommonPlayerBean

/**
 * The merged composable lambdas that many widgets' definitions build by kind, written for the kinds
 * called in the build: 15, the frame card's preview (frame/ui showFramePreview of its bean); 22 and 23, the contents of the avatar widgets (app/screen AvatarScreenConfig
 * and GlanceWidget), each drawing its AvatarUtils content in black, white and grey (the colours are
 * a guess: nothing names them).
 */
class CoverTransition(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(data: Any?, composer: Composer, changed: Int) {
        val black = Color.Black.value.toLong()
        val white = Color.White.value.toLong()
        val grey = Color.Gray.value.toLong()
        when (kind) {
            15 -> (@Composable { showFramePreview(data as CommonPlayerBean) } as (Composer, Int) -> Unit)(composer, 0)
            22 -> (@Composable { with(AvatarUtils) { AvatarScreenConfig.defaultConfig.Content(black, white, grey) } } as (Composer, Int) -> Unit)(composer, 0)
            23 -> (@Composable { with(AvatarUtils) { GlanceWidget.Default.Content(black, white, grey) } } as (Composer, Int) -> Unit)(composer, 0)
            else -> error("CoverTransition kind $kind is not written yet")
        }
    }
}
