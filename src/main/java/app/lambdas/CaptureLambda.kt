package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.content.ActionItem
import app.widget.config.WidgetConfig

/**
 * Composable bodies that capture a size and two values; [kind] selects the body. Declared nowhere, written from
 * app/content ColumnContent: kind 7 draws the action's own content for its config (the size reaches it through the
 * size local ColumnContent provides).
 */
class CaptureLambda(
    private val size: DpSize,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            7 -> (first as ActionItem).Content(second as WidgetConfig)
        }
    }
}
