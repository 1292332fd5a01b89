package app.accent

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import app.audio.model.Audio
import app.util.DpSize
import kotlin.jvm.internal.Ref

/**
 * The accent background preview's body: the track's art filling the scaled size held in [size]
 * (a guess from its arguments; [pixelSize] and [context] are taken and not read).
 */
class AccentPreviewContent(
    val audio: Audio,
    val size: Ref.LongRef,
    val context: Context,
    val pixelSize: IntSize,
) {
    @Composable
    operator fun invoke() {
        Image(
            ImageProvider(audio.albumBitmap),
            null,
            GlanceModifier.size(DpSize.width(size.element), DpSize.height(size.element)),
            ContentScale.Crop,
        )
    }
}
