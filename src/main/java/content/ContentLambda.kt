package content

import androidx.compose.runtime.Composer
import app.calendar.packedSize
import app.ui.artwork.ClockEditorSpec
import app.ui.artwork.CoverArtwork

/**
 * Composable bodies merged by kind (declared nowhere). Written for kind 9, app/ui/artwork CoverArtwork.coverBorderStyle,
 * the default content of ClockEditorSpec: the spec and the widget's size (a boxed DpSize) go to CoverArtwork.drawCover,
 * the size packed as it takes it. app/palette2 EditorComposables' kinds 5 and 7 take other arguments (that file is out).
 */
class ContentLambda(private val kind: Int) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(spec: Any?, size: Any?, composer: Composer, changed: Int) {
        check(kind == 9) { "ContentLambda kind $kind" }
        CoverArtwork.drawCover(spec as ClockEditorSpec, packedSize(size!!), composer, changed)
    }
}
