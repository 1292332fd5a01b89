package app.ui.actions

import android.content.Context
import android.graphics.Canvas
import app.content.ActionItem
import app.widget.config.WidgetConfig

/**
 * Drawing callbacks of an [ActionItem]; [kind] selects the body. Declared nowhere, written from app/content IconRow:
 * kind 1 paints the action's icon, tinted with [color], over the whole canvas ScaledImage hands it.
 */
class ActionLambdas(
    private val context: Context,
    private val action: ActionItem,
    private val color: Int,
    private val config: WidgetConfig,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val canvas = p1 as Canvas
                val icon = context.getDrawable(action.iconRes())?.mutate() ?: return
                icon.setTint(color)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
            }
        }
    }
}
