package app.widget.compact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import androidx.glance.text.Text
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults

/** The compact player layout that app/preview PreviewContentLambda (variant 1) draws; declared nowhere. */
object CompactWidget

/**
 * [widget]'s content at [size], by the compiled form its caller uses: the playing track's title, centred (a guess:
 * nothing tells more of the compact layout).
 */
fun CompactContent(@Suppress("UNUSED_PARAMETER") widget: CompactWidget, size: DpSize, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable {
        val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
        Box(GlanceModifier.size(size.width, size.height), Alignment.Center) { Text(audio.name, maxLines = 1) }
    } as (Composer, Int) -> Unit)(composer, 0)
}
