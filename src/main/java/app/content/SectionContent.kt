package app.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrerex.R

/**
 * The paywall's animated sections (PaywallKt2 animatedContent, kind 6; secondaryContent, kind 7),
 * written from their use: kind 6 appears over the buy button while a renewing offer is chosen, so it
 * tells that the offer renews (a guess); nothing shows what kind 7 draws, and no code shows it.
 */
class SectionContent(val kind: Int) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (kind == 6) {
            (@Composable {
                Text(
                    stringResource(R.string.paywall_renews),
                    Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
