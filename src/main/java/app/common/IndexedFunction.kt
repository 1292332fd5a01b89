package app.common

import app.theme.M303
import app.widget7.WidgetData

/**
 * The M303 frame widget's functions of its data (app/widget3 FrameConfig), by [kind]: 24 the
 * aspect ratio (4:2, as the other player widgets), 25 the label number (1), 26 the player the
 * widget follows (the data's pkg, "-1" for whichever plays).
 */
class IndexedFunction(private val kind: Int) : (WidgetData) -> Any {
    override fun invoke(data: WidgetData): Any = when (kind) {
        24 -> 2f
        25 -> 1
        else -> (data as? M303)?.pkg ?: "-1"
    }
}
