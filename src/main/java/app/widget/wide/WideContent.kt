package app.widget.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.size
import androidx.glance.text.Text
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults

/** The wide player layout that app/preview PreviewContentLambda (its last variant) draws; declared nowhere. */
object WideWidget

/**
 * [widget]'s content at [size], by the compiled form its caller uses: the playing track's title over its artist,
 * centred (a guess: nothing tells more of the wide layout).
 */
fun WideContent(@Suppress("UNUSED_PARAMETER") widget: WideWidget, size: DpSize, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable {
        val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
        Column(GlanceModifier.size(size.width, size.height), Alignment.CenterVertically, Alignment.CenterHorizontally) {
            Text(audio.name, maxLines = 1)
            Text(audio.artist.orEmpty(), maxLines = 1)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
