package app.widget6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem

/**
 * Kotlin callers for PreviewMultiLambda's Java, which calls Glance by compiled forms that Java cannot name (value-class
 * parameters, default arguments, a composable without its composer).
 */
object PreviewMultiCalls {
    private fun call(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Glance's Image; [contentScale] as Glance numbers it (0 crop, 1 fit, 2 fill bounds). */
    @JvmStatic
    fun image(
        provider: ImageProvider, description: String?, modifier: GlanceModifier, contentScale: Int, colorFilter: ColorFilter?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = call(composer) {
        val scale = when (contentScale) { 0 -> ContentScale.Crop; 1 -> ContentScale.Fit; else -> ContentScale.FillBounds }
        Image(provider, description, modifier, scale, colorFilter)
    }

    /** GlanceModifier.width in dp. */
    @JvmStatic
    fun width(modifier: GlanceModifier, width: Float): GlanceModifier = modifier.width(width.dp)

    /** A Glance text style in the packed [color] at font [weight]. */
    @JvmStatic
    fun textStyle(color: Long, weight: Int): TextStyle =
        TextStyle(color = ColorProvider(Color(color.toULong())), fontWeight = if (weight >= 600) FontWeight.Bold else FontWeight.Normal)

    /**
     * The text of a widget line (Ic.ColorUtils.styledText, a member of a merged helper that no file declares): [text] in
     * [style], sized [fontSize] (a packed TextUnit in sp: its low word holds the value) and coloured [textColor] (a packed Color), at most [maxLines] lines.
     * The flag that the caller sets is read as nothing here (its meaning is unknown).
     */
    @JvmStatic
    fun styledText(
        modifier: GlanceModifier, @Suppress("UNUSED_PARAMETER") flag: Boolean, text: String, fontSize: Long, textColor: Long,
        maxLines: Int, style: TextStyle, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = call(composer) {
        Text(text, modifier, style.copy(color = ColorProvider(Color(textColor.toULong())), fontSize = Float.fromBits(fontSize.toInt()).sp), maxLines)
    }

    /**
     * Stopgap for app/ui/avatar2 WidgetRenderer.renderDetails (PreviewMultiLambda's last tags), which is not built (its
     * file and its column, app/ui/summary ColumnContent, miss many classes): the track's title, artist and album in a
     * column filling the space, white. Once WidgetRenderer builds, this calls its renderDetails with the packed [size].
     */
    @JvmStatic
    fun renderDetails(@Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") size: Long, audio: AudioItem, composer: Composer) =
        call(composer) {
            Column(GlanceModifier.fillMaxHeight().fillMaxWidth()) {
                listOf(audio.title, audio.artist.orEmpty(), audio.album.orEmpty()).forEach {
                    Text(it, maxLines = 1, style = TextStyle(color = ColorProvider(Color.White)))
                }
            }
        }
}
