@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package boxes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.artwork.ArtworkState
import app.ui.artwork.ClockEditorSpec
import app.ui.artwork.CoverArtwork
import kotlin.jvm.internal.Ref

/**
 * Two bodies of app/ui/artwork CoverArtwork.drawWideBox, merged by kind (declared nowhere; written from that caller).
 * Kind 14 is its restart: the wide box drawn again for the same spec and state, its changed flags marked forced.
 * Kind 13 is the box's content for the fitted size in the shared ref and the state; nothing in the built tree tells
 * what it holds (LeftRightLayout, which lays a state out, is out of the build), so it fails with that message.
 */
class BoxLambda private constructor(
    private val kind: Int,
    private val sizeRef: Ref.LongRef?,
    private val spec: ClockEditorSpec?,
    private val state: ArtworkState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    constructor(kind: Int, sizeRef: Ref.LongRef, state: ArtworkState) : this(kind, sizeRef, null, state, 0)

    constructor(spec: ClockEditorSpec, state: ArtworkState, changed: Int, kind: Int) : this(kind, null, spec, state, changed)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            14 -> CoverArtwork.drawWideBox(spec!!, state, composer, updateChangedFlags(changed or 1))
            else -> error("BoxLambda kind $kind: the wide box's content (size ${sizeRef?.element}) is declared nowhere in the build")
        }
    }
}
