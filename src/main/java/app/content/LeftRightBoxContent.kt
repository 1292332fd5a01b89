/*
 * Fills a LeftRightBoxScope with three slots weighted 0.5, 0.1 and 0.4, at indices 0, 1 and 2: a
 * variant 1 IconRow, a divider and TrailingContent.
 */
package app.content

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.runtime.currentComposer
import app.ui.scope.LeftRightBoxScope
import app.ui.trailing.TrailingContent
import app.widget.config.WidgetConfig

class LeftRightBoxContent(
    private val context: Context,
    private val action: ActionItem,
    private val color: Int,
    private val config: WidgetConfig,
    private val size: DpSize,
    private val flags: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LeftRightBoxScope
        // Passing a mask of 0 makes IconRow ask the composer whether the size changed.
        scope.addContent(0.5, 0) { IconRow(context, action, color, config)(it, currentComposer, 0) }
        scope.addContent(0.1, 1, ActionItem.DividerLambda)
        scope.addContent(0.4, 2) { TrailingContent(action, context, size, flags).Content(it) }
        return Unit
    }
}
