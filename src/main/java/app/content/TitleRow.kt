/*
 * Renders one bold Text on the expanded modifier. Its color comes from the ARGB int, and its font
 * size scales from the DpSize by a factor of 0.55.
 */
package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.text.scaledTextSize
import app.ui.modifiers.expandedModifier

class TitleRow(
    private val text: String,
    private val size: DpSize,
    private val color: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val modifier = expandedModifier()
        // The factor 0.55 makes this text slightly smaller than the IconRow label, which uses 0.6
        // for the same size.
        val style = TextStyle(
            color = ColorProvider(Color(color)),
            fontSize = scaledTextSize(0.55f, size, TextUnitType.Sp),
            fontWeight = FontWeight.Bold,
        )
        (@Composable { Text(text, modifier, style, 1) } as (Composer, Int) -> Unit)(composer, 3072)
        return Unit
    }
}
