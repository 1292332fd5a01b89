@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.albumart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.theme3.ThemeHolder

/**
 * The restart lambda that app/theme3 ThemeHolder.RenderAvatar leaves in its scope: it draws the same [model] again with
 * the caller's [changed] flags. Kind 1 is the one kind its caller makes.
 */
class BackdropLambda(private val model: PlayerV02, private val changed: Int, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ThemeHolder.RenderAvatar(model, composer, updateChangedFlags(changed or 1))
    }
}
