package lambdas

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.widget2.dpSize
import app.widget2.heightOf
import frame.ui.RoundedImageRow
import kotlin.jvm.internal.Ref

/**
 * The frame card's content (frame/ui showFramePreview, its kind 13); declared nowhere, written from its caller, which
 * hands it the card's packed size, the cover's accent colour and the tinted cover: a row of the cover as a square of the
 * card's height (RoundedImageRow, the folder's row piece) beside the playing track's title and artist in the accent
 * colour (the texts and their sizes are a guess).
 */
class FrameCardContent(
    private val size: Ref.LongRef,
    private val accentColor: Int,
    private val cover: Bitmap,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            val side = heightOf(size.element)
            val square = Ref.LongRef().apply { element = dpSize(side, side) }
            val audio = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
            val style = TextStyle(color = ColorProvider(Color(accentColor)), fontSize = 14.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                RoundedImageRow(cover, square, 0)
                Column(androidx.glance.GlanceModifier.padding(start = 8.dp)) {
                    Text(audio.name, style = style, maxLines = 1)
                    Text(audio.artist.orEmpty(), style = style.copy(fontSize = 12.sp), maxLines = 1)
                }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
