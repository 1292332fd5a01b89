package glanceui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box

/**
 * A pre-compiled Glance holder of one content block, declared nowhere, written from its one caller
 * (app/paywall ContentLambda kind 1, its restart): the block in a Glance Box over [modifier]. Nothing
 * tells what the flag and the number change; here they change nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun glanceContent(modifier: GlanceModifier, flag: Boolean, index: Int, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    (@Composable { Box(modifier) { content.invoke(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
}
