/*
 * Draws the ring layout's two Glance texts from a storage item style, one ARGB colour and the slot
 * size; both take their font size from a square of the slot's shorter side, with the centre at
 * twice the label's factor.
 */
package app.ring

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.glance.minSide
import app.glance.scaledFontSize
import app.storage.ui.StorageItemStyle
import kotlin.math.roundToInt

/** The ring layout's bottom line: the style's subtitle. */
@Composable
fun RingLabel(style: StorageItemStyle, context: Context, color: Int, size: DpSize) {
    // A 100 by 40 dp slot passes a 40 by 40 square, so only the shorter side sets the text size.
    Text(
        text = style.getSubtitle(context),
        style = TextStyle(color = ColorProvider(Color(color)), fontSize = scaledFontSize(0.1f, DpSize(minSide(size), minSide(size)), TextUnitType.Sp))
    )
}

/** The ring layout's centre: the used share in whole percent. */
@Composable
fun RowScope.RingOverlay(size: DpSize, context: Context, style: StorageItemStyle, color: Int) {
    // A used share of 42.6 shows as 43%, and roundToInt throws on NaN.
    Text(
        text = "${style.getUsedPercent(context).roundToInt()}%",
        style = TextStyle(color = ColorProvider(Color(color)), fontSize = scaledFontSize(0.2f, DpSize(minSide(size), minSide(size)), TextUnitType.Sp), fontWeight = FontWeight.Bold)
    )
}
