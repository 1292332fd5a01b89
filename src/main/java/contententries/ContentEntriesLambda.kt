package contententries

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.util.DpSize as PackedSize
import ui.layout.ContentEntryList

/**
 * The body of Utils.ScrollableContainer (kind 0, a column) and Utils.ContentBox (kind 1, a row):
 * each entry of [entries], in their order, drawn at its weight's share of [rectSize]'s height
 * (column) or width (row).
 */
class ContentEntriesLambda(val entries: ContentEntryList, val rectSize: Long, val kind: Int) {
    @Composable
    operator fun invoke() {
        val width = PackedSize.width(rectSize)
        val height = PackedSize.height(rectSize)
        for ((key, content) in entries.entries) {
            val weight = key.first.toFloat()
            content(if (kind == 0) DpSize(width, height * weight) else DpSize(width * weight, height))
        }
    }
}
