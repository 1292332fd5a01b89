package M9

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.theme.ProgressIndicatorKt

/**
 * Content lambdas that R8 merged into one class, chosen by kind; only kind 3 is called in the tree:
 * the loading page's content (app/ui/theme ProgressIndicator), its spinner
 * (ProgressIndicatorKt.contentLambda). The context is what the page was given.
 */
class WidgetPreviewContent(val context: Context, private val kind: Int) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 3) { "WidgetPreviewContent kind $kind" }
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ProgressIndicatorKt.contentLambda(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /** Material's Surface over the whole screen around [content] (Java cannot name Surface's value-class form). */
        @JvmStatic
        fun fullScreenSurface(content: ComposableLambda, composer: Composer) {
            (@Composable { Surface(Modifier.fillMaxSize()) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
