@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package boxes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.artwork.ArtworkState
import app.ui.artwork.ClockEditorSpec
import app.ui.artwork.CoverArtwork
import app.ui.artwork.LeftRightLayout
import app.util.Utils
import kotlin.jvm.internal.Ref

/**
 * Two bodies of app/ui/artwork CoverArtwork.drawWideBox, merged by kind (declared nowhere; written from that caller).
 * Kind 14 is its restart: the wide box drawn again for the same spec and state, its changed flags marked forced.
 * Kind 13 is the box's content for the fitted size in the shared ref and the state, as app/compose ComposeLambda kind 13
 * (out of the build; it takes the same size ref and palette) draws it: Utils.ContentBox of that size laid out by a
 * LeftRightLayout of the state with index 0, remembered while the state is equal.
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
            13 -> if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                val changed = composer.changed(state)
                var layout = composer.rememberedValue()
                if (changed || layout === Composer.Empty) {
                    layout = LeftRightLayout(state, 0)
                    composer.updateRememberedValue(layout)
                }
                @Suppress("UNCHECKED_CAST")
                Utils.ContentBox(sizeRef!!.element, null, layout as (Any) -> Unit, composer, 0, 2)
            } else {
                composer.skipToGroupEnd()
            }
            else -> error("BoxLambda kind $kind")
        }
    }
}
