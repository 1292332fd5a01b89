/*
 * Draws a horizontal row of round colour swatches and reports a tapped swatch by its position.
 * ColorListSection runs ColorList with the caller's composer and a changed value of 0, and turns a
 * null modifier into a plain Modifier.
 */
package app.palette.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A row of colour swatches for a pre-compiled caller that hands its composer; a click on one hands its index to [onSelect]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ColorListSection(colors: List<Color>, onSelect: (Int) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    (@Composable { ColorList(colors, onSelect, modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The row itself. It renders whatever list it gets, and an empty list gives a row holding only its
 * padding.
 */
@Composable
private fun ColorList(colors: List<Color>, onSelect: (Int) -> Unit, modifier: Modifier) {
    // The 16dp and 8dp padding goes after the caller's modifier, so it sits inside it, and
    // spacedBy puts 8dp only between swatches.
    Row(modifier.padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index is the position in colors, so two equal colours still report different
        // indices. Clip comes before background, so the 32dp fill is round.
        colors.forEachIndexed { index, color ->
            Box(Modifier.size(32.dp).clip(CircleShape).background(color).clickable { onSelect(index) })
        }
    }
}
