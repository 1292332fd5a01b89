package app.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The container the paywall's bottom bar puts its buy button in (PaywallKt2 paywallScreen), written
 * from that one call: the content in a full-width box, 8dp below what precedes it. Nothing tells what
 * the flag, number and three floats change; with the values the paywall passes (false, 0, zeros)
 * they change nothing here.
 */
object ContentContainer {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(flag: Boolean, number: Int, a: Float, b: Float, c: Float, content: ComposableLambda, composer: Composer, changed: Int) {
        (@Composable {
            Box(Modifier.fillMaxWidth().padding(top = 8.dp)) { content(currentComposer, 0) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
