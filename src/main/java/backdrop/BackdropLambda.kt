package backdrop

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import app.preview.PreviewContentLambda
import app.widget2.dpSizeOf
import kotlin.jvm.internal.Ref

/**
 * The content of app/ui/artwork CoverArtwork.drawPaletteBackdrop (declared nowhere; written from that caller): the
 * fitted size in the shared ref and the cover's swatch colour, by kind. It takes the shape of app/preview
 * PreviewContentLambda (a size ref, a colour, a kind), which app/ui/avatar's palette box draws the same way, and draws
 * that lambda's body of the same kind (1, the compact content) at the ref's size (a guess).
 */
class BackdropLambda(private val sizeRef: Ref.LongRef, private val color: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val size = Ref.ObjectRef<DpSize>().also { it.element = dpSizeOf(sizeRef.element) }
        PreviewContentLambda(size, color, kind).invoke(composer, changed)
    }
}
