package La

import androidx.compose.runtime.Composer
import app.ui.theme.ProgressIndicatorKt

/**
 * Recompose lambdas that R8 merged into one class, chosen by kind; only kind 11 is called in the
 * tree: app/ui/theme ProgressIndicator's, with the flags it was drawn with.
 */
class LambdaDispatcher(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 11) { "LambdaDispatcher kind $kind" }
        ProgressIndicatorKt.ProgressIndicator(composer, changed or 1)
    }
}
