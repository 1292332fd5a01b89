package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A callback over two values, by [kind]: 12 selects a mode (writes it into [first], a
 * MutableState); 29 is a graphics-layer block moving the layer by [first] and [second]
 * (States of numbers, in pixels).
 */
class PairCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            12 -> (first as MutableState<Any?>).value = arg
            else -> {
                val layer = arg as GraphicsLayerScope
                layer.translationX = ((first as State<*>).value as Number).toFloat()
                layer.translationY = ((second as State<*>).value as Number).toFloat()
            }
        }
    }
}
