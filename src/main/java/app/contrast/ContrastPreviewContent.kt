package app.contrast

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.Audio
import app.util.DpSize
import kotlin.jvm.internal.Ref

/**
 * The accent contrast preview's body: the track's name and artist in the foreground colour held in
 * [foreground] (a Compose Color's packed value) over the swatch (a guess from its arguments; the
 * text scales with the width held in [size]; kind is taken and not read).
 */
class ContrastPreviewContent(
    val size: Ref.LongRef,
    val context: Context,
    val audio: Audio,
    val foreground: Ref.LongRef,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        val color = ColorProvider(Color(foreground.element.toULong()))
        val width = DpSize.width(size.element).value
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(audio.name, style = TextStyle(color, (width * 0.08f).sp, FontWeight.Bold), maxLines = 1)
            Text(audio.artist ?: "", style = TextStyle(color, (width * 0.06f).sp), maxLines = 1)
        }
    }
}
