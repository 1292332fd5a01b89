package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The selectable card Utils.AnalogClockToggle shows a clock face in. */
object ToggleCards {
    /**
     * A card that runs [onClick]; while [selected] it is outlined in [color] [borderWidth] dp wide,
     * on [baseColor] at a tenth of its alpha. [elevation] lifts it; [enabled] greys nothing out
     * here (it is taken as given, as the caller passes it).
     */
    @Composable
    fun toggleCard(
        color: Color,
        baseColor: Color,
        borderWidth: Float,
        modifier: Modifier,
        elevation: Float,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Card(
            onClick = onClick,
            modifier = modifier,
            colors = CardDefaults.cardColors(containerColor = baseColor.copy(alpha = 0.1f)),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
            border = if (selected) BorderStroke(borderWidth.dp, color) else null,
        ) { content() }
    }
}
