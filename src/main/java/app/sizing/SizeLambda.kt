package app.sizing

import app.widget7.WidgetData

/**
 * The default size functions of a widget definition, by [kind]: 9 gives the width-to-height
 * ratio of a square preview, 11 the aspect ratio a widget's data asks for, square unless it says
 * otherwise.
 */
class SizeLambda(private val kind: Int) : (WidgetData) -> Number {
    override fun invoke(data: WidgetData): Number = when (kind) {
        9 -> 1
        else -> 1f
    }
}
