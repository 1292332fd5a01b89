/*
 * Splits a row into two entries, both at index 0, weighted by fraction so they sum to 1. For
 * example, 0.3 gives 0.7 to a PaletteContent with the first label and color, then 0.3 to a
 * LabelBoxSlot that goes from the first to the second color. The same size value serves as the
 * palette's size and as the slot's progress.
 */
package app.gauge

import android.content.Context
import app.calendar.detail.PaletteContent
import ui.layout.ContentEntryList

class LeftRightProgressContent(
    private val fraction: Double,
    private val context: Context,
    private val firstLabel: String,
    private val size: Float,
    private val firstColor: Long,
    private val secondLabel: String,
    private val secondColor: Long,
) : (ContentEntryList) -> Unit {
    override fun invoke(scope: ContentEntryList) {
        scope.addContent(
            1 - fraction,
            0,
            PaletteContent(size = size, firstColor = firstColor, context = context, label = firstLabel),
        )
        scope.addContent(
            fraction,
            0,
            LabelBoxSlot(
                label = secondLabel,
                startColor = firstColor,
                endColor = secondColor,
                progress = size,
            ),
        )
    }
}
