/*
 * Draws a pill label sized to its text. A remembered Paint measures the text, the bounds plus
 * padding on each side give the pixel size, and that size is turned into dp for a Canvas whose
 * drawing RoundedLabelDrawer does.
 */
package app.paywall

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ui.DimenUtils

/**
 * A subscription card's label: a pill in [color] with [text] cut out of it, as RoundedLabelDrawer
 * draws it (12dp text, 12dp/4dp padding: guesses).
 */
@Composable
fun ColoredLabel(modifier: Modifier?, text: String, color: Color) {
    val context = LocalContext.current
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Remembered once, so the text size comes from the context at the first composition.
    val paint = remember { Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DimenUtils.dpToPx(12, context) } }
    // Measured again only when text changes, with the same Paint used for drawing.
    val bounds = remember(text) { Rect().also { paint.getTextBounds(text, 0, text.length, it) } }
    val padX = DimenUtils.dpToPx(12, context)
    val padY = DimenUtils.dpToPx(4, context)
    // For example, bounds 40 px wide with padX 30 px give 40 + 2 × 30 = 100 px.
    val width = bounds.width() + padX * 2
    val height = bounds.height() + padY * 2
    val density = LocalDensity.current
    // The px size is turned back into dp with the current density, so the Canvas comes out exactly
    // width by height pixels.
    Canvas((modifier ?: Modifier).size(with(density) { width.toDp() }, with(density) { height.toDp() })) {
        // A drawer is built on each draw pass and applied to this DrawScope.
        RoundedLabelDrawer(width, height, rtl, context, paint, padX, padY, color, text, bounds)(this)
    }
}
