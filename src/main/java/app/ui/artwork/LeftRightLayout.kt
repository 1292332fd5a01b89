/*
 * Fills a WeightedScope with two items in order: a style from CoverArtwork, then a LeftRightBlock
 * composable bound to the same state. Index 0 pairs coverShadowStyle with LeftRightBlock index 1.
 * Any other index pairs coverGlowStyle with LeftRightBlock index 0 and a narrower first item.
 */
package app.ui.artwork

import kotlin.Function1 as k_2
import weighted.WeightedScope

class LeftRightLayout(val state: ArtworkState, val index: Int) : k_2<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val content = o as WeightedScope
        when (index) {
            0 -> {
                // Weights are 4/15 and 11/15, which sum to 1, so the first item takes about a
                // quarter of the space.
                content.item(
                    0.26666666666666666,
                    0,
                    CoverArtwork.coverShadowStyle,
                )
                val block = LeftRightBlock(state, 1)
                content.item(
                    0.7333333333333334,
                    0,
                    androidx.compose.runtime.internal.composableLambdaInstance(1115949640, true, block),
                )
                return Unit
            }
            else -> {
                // Weights are 1/6 and 5/6, which sum to 1, so the first item is narrower than in
                // the index 0 branch.
                content.item(
                    0.16666666666666666,
                    0,
                    CoverArtwork.coverGlowStyle,
                )
                val block = LeftRightBlock(state, 0)
                content.item(
                    0.8333333333333334,
                    0,
                    androidx.compose.runtime.internal.composableLambdaInstance(1870362942, true, block),
                )
                return Unit
            }
        }
    }
}
