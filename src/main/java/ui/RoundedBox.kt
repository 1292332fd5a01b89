package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

/**
 * A Glance box in [color] over [content], centred unless [alignment] says otherwise, clicking
 * [onClick] when given. [radius] is its corners' share of its side (0.5 a circle); Glance rounds
 * corners only by a fixed dp and the box's side lies in [modifier], so the corners stay square
 * (the player buttons' boxes, its one caller, are transparent).
 */
@Composable
fun RoundedBox(
    modifier: GlanceModifier,
    color: Color,
    radius: Float,
    alignment: Alignment?,
    onClick: Action?,
    content: @Composable () -> Unit,
) {
    var boxModifier = modifier.background(color)
    if (onClick != null) boxModifier = boxModifier.clickable(onClick)
    Box(boxModifier, alignment ?: Alignment.Center, content)
}
