package app.ui.leftright

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.size
import app.ui.scope.LeftRightBoxScope

/**
 * A Glance row of the entries [content] adds, left to right in their sorted order; each gets its
 * weight's share of the width (weights are fractions of 1) and the full height.
 */
@Composable
fun LeftRightBox(size: DpSize, content: LeftRightBoxScope.() -> Unit) {
    val scope = LeftRightBoxScope()
    scope.content()
    Row(GlanceModifier.size(size.width, size.height)) {
        for ((key, entry) in scope.entries) {
            val entrySize = DpSize(size.width * key.first.toFloat(), size.height)
            Box(GlanceModifier.size(entrySize.width, entrySize.height)) {
                entry(entrySize)
            }
        }
    }
}
