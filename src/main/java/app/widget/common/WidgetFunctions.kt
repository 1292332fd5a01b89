package app.widget.common

import app.widget7.WidgetData
import player.bean.CommonPlayerBean

/**
 * The player widgets' default functions of their data, by [kind]: 20 the aspect ratio (4:2),
 * 21 the label number (1), 22 the player the widget follows (the data's targetPkg, "-1" for
 * whichever plays).
 */
class WidgetFunctions(private val kind: Int) : (WidgetData) -> Any {
    override fun invoke(data: WidgetData): Any = when (kind) {
        20 -> 2f
        21 -> 1
        else -> (data as? CommonPlayerBean)?.targetPkg ?: "-1"
    }
}
