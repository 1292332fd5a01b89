/*
 * Draws a drawable resource across the full width and height of its column. Tapping it passes
 * value to onClick. The SrcIn tint keeps the icon's alpha shape but replaces its colors with
 * LocalContentColor.
 */
package app.palette2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

// Card content: the icon fills the card, tinted with the current content color
@Composable
fun ColumnScope.IconCardContent(@DrawableRes iconRes: Int, value: Int, onClick: (Int) -> Unit) {
    // contentDescription is null, so accessibility services get no label for this image, and value
    // is the only thing reported on a tap.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .clickable { onClick(value) },
        colorFilter = ColorFilter.tint(LocalContentColor.current, BlendMode.SrcIn)
    )
}
