package icons

import android.content.Context
import android.media.session.PlaybackState
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import app.media.widget.WidgetMedia
import app.util.Utils

/**
 * The body of Utils.IconWithSize: the [index]th drawable of [icons] filling [rectSize]; a click
 * plays or pauses [handler]'s session (a guess from the player controls it sits among).
 */
class IconContentLambda(
    val rectSize: Long,
    val context: Context,
    val handler: WidgetMedia,
    val icons: IconSet,
    val index: Int,
) {
    @Composable
    operator fun invoke() {
        Image(
            ImageProvider(icons.ids[index]),
            null,
            Utils.sizeToModifier(rectSize).clickable {
                val controls = handler.mediaController.transportControls
                if (handler.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING) controls.pause() else controls.play()
            },
        )
    }
}
