@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.artwork

import androidx.compose.runtime.Composer

/**
 * The side panels of CoverArtwork (coverShadowStyle, kind 0, and coverGlowStyle, kind 1), which LeftRightLayout puts
 * beside the cover as the narrow weighted part of its row; declared nowhere. As a weighted part's content each is a
 * composable lambda of the part's size (a DpSize). Nothing in the tree tells what they draw, so both leave their part
 * empty (a guess): the composer's group is skipped when nothing changed, and nothing is emitted.
 */
class PanelLambda(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(size: Any?, composer: Composer, changed: Int) {
        check(kind == 0 || kind == 1) { "PanelLambda kind $kind" }
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd()
    }
}
