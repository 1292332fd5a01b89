/*
 * Adds two content entries to a ContentEntryList, a ConfigPaneLambda and a ContextPaneLambda, each
 * passed 0.5, in an order set by config.leftToRight. Type 0 and any other type differ in the
 * ConfigPaneLambda variant, the ContextPaneLambda argument order and the integer keys.
 */
package app.ui.calendar

import android.content.Context
import clock.material3.bean.ClockAnalogM3Data
import ui.layout.ContentEntryList

class LeftRightBoxLambda(
    @JvmField val config: ClockAnalogM3Data,
    @JvmField val context: Context,
    @JvmField val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentEntryList
        when (type) {
            0 -> {
                val config = config
                // Decides which pane goes to the left and which to the right.
                val order = if (config.leftToRight) Pair(0, 1) else Pair(1, 0)
                val firstIndex = order.first
                val secondIndex = order.second
                val configPane = ConfigPaneLambda(config, 0)
                scope.addContent(0.5, firstIndex, x0.c_2(configPane, true, -1804832079))
                val contextPane = ContextPaneLambda(context, config)
                scope.addContent(0.5, secondIndex, x0.c_2(contextPane, true, -606509670))
                return Unit
            }
            else -> {
                val config = config
                val order = if (config.leftToRight) Pair(0, 1) else Pair(1, 0)
                val firstIndex = order.first
                val secondIndex = order.second
                val configPane = ConfigPaneLambda(config, 1)
                scope.addContent(0.5, firstIndex, x0.c_2(configPane, true, -1552931992))
                // The arguments are reversed compared with type 0, which selects the other
                // ContextPaneLambda constructor.
                val contextPane = ContextPaneLambda(config, context)
                scope.addContent(0.5, secondIndex, x0.c_2(contextPane, true, -1276675631))
                return Unit
            }
        }
    }
}
