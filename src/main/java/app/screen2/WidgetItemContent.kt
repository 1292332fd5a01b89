/*
 * Draws the swatch at one list index as a 30 dp circle that passes its color to the callback when
 * tapped. A swatch counts as selected when its color bits equal selectedColor.
 */
package app.screen2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.colors.ColorLambdas

// One round color swatch; the selected one gets a thicker primary ring.
class WidgetItemContent(
    private val selectedColor: Long,
    private val callback: (Any?) -> Any?,
    private val state: MutableState<*>,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The state must hold a list of Color values, and index must fall inside that list.
        val colorValue = (state.value as List<*>)[index] as Color
        val colorId = colorValue.value.toLong()

        // Remembered so recomposition reuses one layer block instead of allocating a new one.
        val layerBlock = remember { ColorLambdas(28) }
        val baseMod = Modifier
            .graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            .size(30.dp)
        val interactionSource = remember { MutableInteractionSource() }
        // Rebuilt only when the callback or the color changes, so the clickable keeps a stable
        // action otherwise.
        val onClick = remember(callback, colorId) { ColorSelectAction(callback, colorId, 1) }
        // The ripple is unbounded, so it may spread past the circular swatch.
        val layoutMod = baseMod
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick as () -> Unit,
            )
            .padding(0.dp)

        val isSelected = selectedColor == colorId

        val content = if (isSelected) {
            // The 5 dp padding after the ring insets the fill, which leaves a gap between the ring
            // and the color.
            layoutMod.border(2.dp, MaterialTheme.colorScheme.primary, CircleShape).padding(5.dp)
        } else {
            layoutMod.border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
        }

        // The background is applied last, so it fills inside the border and any padding.
        Box(content.background(colorValue, CircleShape))
    }
}
