package app.text

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * A text size that grows with the widget row (declared nowhere, written from app/content TitleRow and IconRow):
 * [factor] of [size]'s height, in [type] units. Guess: the height is the side it follows (IconRow sizes its icon by it).
 */
fun scaledTextSize(factor: Float, size: DpSize, type: TextUnitType): TextUnit = TextUnit(size.height.value * factor, type)
