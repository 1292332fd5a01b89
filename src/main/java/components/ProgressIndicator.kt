package components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import model.DisplayState
import kotlin.math.roundToInt

/**
 * The label of the home card's value: a pill in [color] with the value's text in [textColor], in
 * the card's form ([state]), placed at the value's share of the card's [size] and faded in by
 * [fade] (0 hides it, 1 shows it whole). The size (an IntSize) and colours come packed, as the
 * compiled callers (ProgressIndicatorLambda, ShimmerContentLambda) hand them.
 */
@Composable
fun ProgressIndicator(size: Long, value: Double, fade: Float, color: Long, textColor: Long, state: DisplayState) {
    val width = size.ushr(32).toInt()
    Surface(
        modifier = Modifier.offset { IntOffset((width * value).roundToInt(), 0) }.scale(fade).alpha(fade),
        shape = RoundedCornerShape(50),
        color = Color(color.toULong()),
    ) {
        Text(state.format(value), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = Color(textColor.toULong()))
    }
}
