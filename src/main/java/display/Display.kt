/*
 * Draws a rounded 48 dp home card where the unpacked colour fades from transparent to opaque over
 * a checkerboard, with a progress label on top. Layout measures the card's size, which is packed
 * into one Long for ProgressIndicator. A launched effect hands onState and the label's state
 * holder to StateCollectorCoroutine.
 */
package display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.home.StateCollectorCoroutine
import components.GradientCard
import components.ProgressIndicator
import kotlinx.coroutines.CoroutineScope
import model.DisplayState

/**
 * The home card: [color] from transparent to opaque over the checkerboard (GradientCard), with the
 * label of its value [fraction] where the value lies; [onState] learns the form the card shows it
 * in, once it shows. The colour comes packed, as DisplayLambda hands it.
 */
@Composable
fun Display(fraction: Double, packedColor: Long, onState: (DisplayState) -> Unit) {
    // The Long is read as the raw bits of a Compose Color, so callers must pass that packed form
    // rather than an ARGB int.
    val color = Color(packedColor.toULong())
    val state = remember { mutableStateOf(DisplayState.Percent) }
    // Stays zero until the first layout pass, so the first frame hands ProgressIndicator a 0x0
    // size.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Keyed on Unit, so the coroutine starts once per entry into composition and is not restarted
    // when fraction or colour change.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = StateCollectorCoroutine(onState, state, null) as suspend CoroutineScope.() -> Unit)
    Box(
        Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(24.dp)).onSizeChanged { size = it },
        contentAlignment = Alignment.CenterStart,
    ) {
        GradientCard(Modifier.matchParentSize(), isDark = color.luminance() < 0.4f)
        Box(Modifier.matchParentSize().background(Brush.horizontalGradient(listOf(color.copy(alpha = 0f), color))))
        // This threshold differs from the checkerboard's 0.4, so a colour with luminance 0.45 gets
        // a light checkerboard with white text.
        val textColor = if (color.luminance() > 0.5f) Color.Black else Color.White
        // textColor.value is the colour's packed ULong bits, converted to Long in the same form as
        // packedColor.
        ProgressIndicator(size.packed(), fraction, 1f, packedColor, textColor.value.toLong(), state.value)
    }
}

/**
 * Width goes in the high 32 bits and height in the low 32, so 300x48 packs as (300 shl 32) or 48;
 * masking the height stops a negative value from filling the high bits.
 */
private fun IntSize.packed() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
