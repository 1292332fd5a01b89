/*
 * Fills the ColumnScope it is invoked with, in this order: artwork section, balloon section, the
 * shared controller lambda, a divider and the shared preview lambda. The sections get values 0.5,
 * 0.35, 0.02, 0.02 and 0.04 with indices 0, 1, 2, 3 and 5.
 */
package app.palette.ui

import android.content.Context
import app.audio.model.AudioItem
import boxes.ColumnScope
import lambdas.ComposableLambda
import playerstate.PlayerState
import sections.BalloonSection

class TopBottomContent(
    val context: Context,
    val palette: AudioItem,
    val startColor: Long,
    val endColor: Long,
    val balloonInfo: PlayerState?,
    val startOffset: Long,
    val endOffset: Long
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val columnScope = p1 as ColumnScope
        // Configuration.getLayoutDirection returns 1 for right-to-left, which the artwork section
        // receives as isRtl.
        val isRtl = context.resources.configuration.layoutDirection == 1
        val ba = palette

        val artworkSection = ArtworkSection(isRtl, context, ba, startColor, endColor)
        columnScope.section(0.5, 0, ComposableLambda(artworkSection, true, -631061040))

        val offset = startOffset
        val balloonSection = BalloonSection(balloonInfo, offset, 1)
        columnScope.section(0.35, 1, ComposableLambda(balloonSection, true, -675731833))

        columnScope.section(0.02, 2, BalloonControllerLambda)

        val dividerBlock = DividerBlock(ba, offset, endOffset)
        columnScope.section(0.02, 3, ComposableLambda(dividerBlock, true, 1081895305))

        columnScope.section(0.04, 5, BalloonPreviewLambda)
        return Unit
    }
}
