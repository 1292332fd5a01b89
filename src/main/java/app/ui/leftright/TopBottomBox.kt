package app.ui.leftright

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.size
import app.ui.scope.LeftRightBoxScope

/**
 * LeftRightBox's vertical counterpart (app/util Utils.TopBottomBox, which is out): a Glance column of the entries
 * [content] adds, top to bottom in their sorted order, each its weight's share of the height and the full width.
 */
@Composable
fun TopBottomBox(size: DpSize, content: LeftRightBoxScope.() -> Unit) {
    val scope = LeftRightBoxScope()
    scope.content()
    Column(GlanceModifier.size(size.width, size.height)) {
        for ((key, entry) in scope.entries) {
            val entrySize = DpSize(size.width, size.height * key.first.toFloat())
            Box(GlanceModifier.size(entrySize.width, entrySize.height)) {
                entry(entrySize)
            }
        }
    }
}
