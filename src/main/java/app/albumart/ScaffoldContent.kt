/*
 * Fills an editor scaffold's leading slot with a RendererPreviewContent and its trailing slot with
 * a WidgetContentLambda over scrollState. Kind 0 pairs renderer kind 0 with lambda tag 11, and any
 * other kind pairs renderer kind 1 with tag 28. Both slots receive the same changed bits, derived
 * from the incoming flags.
 */
package app.albumart

import androidx.compose.runtime.Composer
import app.widget.EditorScaffoldScope
import app.widget.WidgetContentLambda
import app.widget.setLeadingSlot
import app.widget.setTrailingSlot
import app.widget7.WidgetContentDefinition
import preview.PreviewModel

class ScaffoldContent(
    val model: PreviewModel,
    val widget: WidgetContentDefinition,
    val index: Int,
    val selected: p0.d1_2<*>,
    val scrollState: p0.Y_2<*>,
    val kind: Int
) : (EditorScaffoldScope, Composer, Int) -> Unit {
    override operator fun invoke(o: EditorScaffoldScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                val previewContent = x0.d_2.d(-1881627619, RendererPreviewContent(model, widget, index, selected, 0), composer)
                // Keeps bits 0xe of the incoming flags and sets 0x30. For example, intValue 0x17
                // gives 0x06 or 0x30, which is 0x36.
                val changed = intValue and 0xe or 0x30
                setLeadingSlot(o, previewContent, composer, changed)

                val trailingContent = x0.d_2.d(765015668, WidgetContentLambda(scrollState, 11), composer)
                setTrailingSlot(o, trailingContent, composer, changed)

            }

            else -> {
                val previewContent = x0.d_2.d(-502493502, RendererPreviewContent(model, widget, index, selected, 1), composer)
                val changed = intValue and 0xe or 0x30
                setLeadingSlot(o, previewContent, composer, changed)

                val trailingContent = x0.d_2.d(715901657, WidgetContentLambda(scrollState, 28), composer)
                setTrailingSlot(o, trailingContent, composer, changed)

            }
        }
    }
}
