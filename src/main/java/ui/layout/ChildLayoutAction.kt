package ui.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ChildLayoutAction(
    private val entries: ContentEntryList,
    private val spacing: Long,
    private val kind: Int
) {
    /** Каждый элемент получает высоту, умноженную на свой вес; ширина сохраняется. */
    @Composable
    fun ColumnScope.layoutChildren() {
        entries.entries.forEach { (decl, childContent) ->
            val (weight, _) = decl
            // The scaled value goes in the third argument. For example, if D1.h_2.d(spacing) is
            // 200 and weight is 0.5, it passes 100f.
            val size = D1.h_2.b(spacing, 0.0f, (D1.h_2.d(spacing) * weight).toFloat(), 1)
            childContent(D1.h_2(size))
        }
    }

    /** Каждый элемент получает ширину, умноженную на свой вес; высота сохраняется. */
    @Composable
    fun RowScope.layoutChildren() {
        entries.entries.forEach { (decl, childContent) ->
            val (weight, _) = decl
            // Mirrors the column case: the scaled value from e(spacing) goes in the second
            // argument, with 2 in place of 1.
            val size = D1.h_2.b(spacing, (D1.h_2.e(spacing) * weight).toFloat(), 0.0f, 2)
            childContent(D1.h_2(size))
        }
    }
}
