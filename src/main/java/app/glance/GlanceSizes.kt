package app.glance

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.min

/** The shorter side of [size]. */
fun minSide(size: DpSize): Dp = min(size.width, size.height)

/** A font size of [scale] times the height of [size], in [type] units. */
fun scaledFontSize(scale: Float, size: DpSize, type: TextUnitType): TextUnit = TextUnit(size.height.value * scale, type)
