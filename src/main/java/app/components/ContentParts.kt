package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * Two pre-compiled holders of one content block, declared nowhere, written from their one caller
 * (app/paywall ComposableBlockLambda kinds 3 and 4, their restart): nothing tells what they put
 * around the block, so each composes the block as it is.
 */

fun ContentSection(block: ComposableLambda?, composer: Composer, changed: Int) {
    block?.invoke(composer, changed)
}

fun ContentPanel(block: ComposableLambda?, composer: Composer, changed: Int) {
    block?.invoke(composer, changed)
}
