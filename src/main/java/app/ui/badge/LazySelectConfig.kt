package app.ui.badge

import androidx.compose.runtime.Composable

/**
 * The settings of a lazy select list (a grid of options to pick one from), as a caller fills them
 * in (app/editor SelectionHandler, the Simple Photo editor's shape picker): [columns], each
 * option's [itemHeight] (dp), [cornerRadius] (dp) and [spacing] (dp), what a pick runs
 * ([onSelect]) and how an option draws ([itemContent]). Written from its caller.
 */
class LazySelectConfig {
    var columns: Int = 1
    var itemHeight: Int = 48
    var cornerRadius: Float = 0f
    var spacing: Int = 0
    var onSelect: (Any?) -> Unit = {}
    var itemContent: @Composable (Any?) -> Unit = {}
}
