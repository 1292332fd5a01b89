// Stand-in for the banner ad around every destination of the navigation graph
// (app/navigation2 ComposableWrapper): Google Mobile Ads cannot run here, and its stand-ins in
// stubs/ never fill an ad, so no banner ever shows and AnimatedBannerAd just shows its content.
package banner

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Shows [content] (a pre-compiled composable lambda, as ComposableWrapper passes it) in a box with
 * [modifier], in the composition of [composer]. No banner is added: no ad ever loads.
 */
fun AnimatedBannerAd(modifier: Modifier?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    (@Composable { Box(modifier ?: Modifier) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
}
