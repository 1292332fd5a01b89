package app.colors

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The colour swatches' graphicsLayer blocks (app/screen2 WidgetItemContent asks for kind 28; declared nowhere), written
 * as the tree's other swatch and selector layers are (app/balloon LambdaDispatcher kinds 0-5): clipping off.
 */
class ColorLambdas(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.clip = false
    }
}
