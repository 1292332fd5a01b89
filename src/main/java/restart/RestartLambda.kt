@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.artwork.CoverArtwork
import clock.ClockData

/**
 * Restarts of composables, merged by kind (declared nowhere). Written for kind 3, the restart of app/ui/artwork
 * CoverArtwork.drawPaletteBackdrop: drawn again for the same bean, its changed flags marked forced. app/calendar/detail
 * PaletteView's kind 18 takes other arguments (that file is out).
 */
class RestartLambda(private val data: ClockData, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        check(kind == 3) { "RestartLambda kind $kind" }
        CoverArtwork.drawPaletteBackdrop(data, composer, updateChangedFlags(changed or 1))
    }
}
