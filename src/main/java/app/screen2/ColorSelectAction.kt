package app.screen2

import androidx.compose.ui.graphics.Color

/**
 * A colour swatch's click (WidgetItemContent's; declared nowhere): hands [callback] the swatch's colour, kept as its packed
 * bits in [colorId]. Kind 1 is the only one its caller makes.
 */
class ColorSelectAction(
    private val callback: (Any?) -> Any?,
    private val colorId: Long,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(Color(colorId.toULong()))
    }
}
