package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * One text of a widget: [text] at [fontSize] in [color], on at most [maxLines] lines, or one more
 * when [wrap] (the player's artist and title take the flag in turn: the one that needs room may
 * wrap; a guess from its callers).
 */
@Composable
fun WidgetText(
    modifier: GlanceModifier,
    wrap: Boolean,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int,
    fontWeight: FontWeight?,
) {
    Text(
        text,
        modifier,
        TextStyle(color = ColorProvider(color), fontSize = fontSize, fontWeight = fontWeight),
        if (wrap) maxLines + 1 else maxLines,
    )
}
