/*
 * Fills a ContentEntryList with two entries, both at index 0: a 0.1-weight styleLarge entry, then
 * a 0.9-weight ContentSlot whose progress is this class's size value.
 */
package app.gauge

import ui.layout.ContentEntryList

class LeftRightLabelContent(
    private val text: String,
    private val startColor: Long,
    private val endColor: Long,
    private val size: Float,
) : (ContentEntryList) -> Unit {
    override fun invoke(scope: ContentEntryList) {
        scope.addContent(0.1, 0, GaugeComponents.styleLarge)
        scope.addContent(
            0.9,
            0,
            ContentSlot(text, startColor, endColor, size),
        )
    }
}
