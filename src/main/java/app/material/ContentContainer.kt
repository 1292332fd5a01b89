package app.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A pre-compiled holder of one content block, declared nowhere, written from its one caller
 * (app/paywall ComposableBlockLambda kind 9, its restart): it composes the block as it is.
 */
fun ContentContainer(block: ComposableLambda?, composer: Composer, changed: Int) {
    block?.invoke(composer, changed)
}

/** The smallest size of a touch target (ComposableBlockLambda kind 7's box): Material's 48dp. */
object InteractiveSize {
    fun minimumSize(): Dp = 48.dp
}
