package ui.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

class ChildLayoutAction(
    private val entries: ContentEntryList,
    private val spacing: DpSize,
    private val kind: Int
) {
    /** Каждый элемент получает высоту, умноженную на свой вес; ширина сохраняется. */
    @Composable
    fun ColumnScope.layoutChildren() {
        entries.entries.forEach { (decl, childContent) ->
            val (weight, _) = decl
            // The height is scaled. For example, with a height of 200 dp and weight 0.5, 100 dp.
            val size = spacing.copy(height = spacing.height * weight.toFloat())
            childContent(size)
        }
    }

    /** Каждый элемент получает ширину, умноженную на свой вес; высота сохраняется. */
    @Composable
    fun RowScope.layoutChildren() {
        entries.entries.forEach { (decl, childContent) ->
            val (weight, _) = decl
            // Mirrors the column case: the width is scaled.
            val size = spacing.copy(width = spacing.width * weight.toFloat())
            childContent(size)
        }
    }
}
