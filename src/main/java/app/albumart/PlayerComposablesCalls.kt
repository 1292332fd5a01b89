package app.albumart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem
import app.editor2.PlayerWidgetHelper
import app.media.controls.WidgetRootContent
import app.playback.controlIcons

/**
 * The album-art player's parts that Java calls by their compiled form (app/widget6 PreviewMultiLambda tags 1 and 2),
 * declared nowhere, written from that caller: the changed flags first, then the packed colour that the lambda holds for
 * those tags, the track and the composer. Guesses: the info bar is the track's title over its artist, the controls row
 * the previous, play/pause and next buttons of the followed session, both in that colour.
 */
object PlayerComposables {
    private fun call(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun playerInfoBar(@Suppress("UNUSED_PARAMETER") changed: Int, color: Long, audio: AudioItem, composer: Composer) = call(composer) {
        val textColor = ColorProvider(Color(color.toULong()))
        val height = LocalSize.current.height.value
        Column(GlanceModifier.fillMaxWidth()) {
            Text(audio.title, maxLines = 1, style = TextStyle(textColor, (height * 0.2f).sp, FontWeight.Bold))
            Text(audio.artist.orEmpty(), maxLines = 1, style = TextStyle(textColor, (height * 0.15f).sp))
        }
    }

    @JvmStatic
    fun playerControlsRow(@Suppress("UNUSED_PARAMETER") changed: Int, color: Long, @Suppress("UNUSED_PARAMETER") audio: AudioItem, composer: Composer) =
        call(composer) {
            val playbackState = PlayerWidgetHelper.resolvePlayerState()?.mediaController?.playbackState
            WidgetRootContent(0, LocalSize.current, LocalContext.current, playbackState, controlIcons, Color(color.toULong()).toArgb())
        }
}
