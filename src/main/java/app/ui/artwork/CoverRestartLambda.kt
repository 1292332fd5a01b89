@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.artwork

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The restart of CoverArtwork.drawCover (declared nowhere; written from its caller): it draws the cover again for the
 * same spec and packed size, its changed flags marked forced. Kind 0 is the only one its caller makes.
 */
class CoverRestartLambda(
    private val spec: ClockEditorSpec,
    private val size: Long,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 0) { "CoverRestartLambda kind $kind" }
        CoverArtwork.drawCover(spec, size, composer, updateChangedFlags(changed or 1))
    }
}
