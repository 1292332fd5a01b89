package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A pre-compiled holder of one content block, declared nowhere, written from its one caller
 * (app/paywall ComposableBlockLambda kind 2, its restart): it composes the block as it is.
 */
fun ContentHost(block: ComposableLambda?, composer: Composer, changed: Int) {
    block?.invoke(composer, changed)
}
