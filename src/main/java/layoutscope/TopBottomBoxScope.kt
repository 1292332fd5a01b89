package layoutscope

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import ui.layout.ContentEntryList

/** The scope a top-bottom box hands its content (app/widget3 PaletteSplitContent's): ui.layout's weighted entry list. */
typealias TopBottomBoxScope = ContentEntryList

/** Adds [content], a composable of its entry's size, with [weight] of the box (ContentEntryList.addContent). */
@Suppress("UNCHECKED_CAST")
fun ContentEntryList.item(weight: Double, index: Int, content: Any) =
    addContent(weight, index, content as @Composable (DpSize) -> Unit)
