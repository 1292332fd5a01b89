package J9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable blocks that R8 merged into one class, chosen by kind; only kind 17 is called in the
 * tree (app/ui/theme ProgressIndicatorKt.contentLambda): a spinner in the middle of the page.
 */
class ComposableBlocks(private val kind: Int) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 17) { "ComposableBlocks kind $kind" }
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            (@Composable {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
