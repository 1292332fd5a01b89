@file:JvmName("CropLabelCalls")

package app.crop2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Kotlin callers for CropLabelLambda's Java, which cannot name functions whose JVM names hold a
 * hyphen (material3 Icon, Modifier.size with a Dp, ColorScheme colours): colours come packed as longs.
 */

/** material3 Icon; [defaults]' bit 2 leaves the modifier, bit 3 the tint at Icon's default. */
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
            tint = if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Modifier.size(size) in dp. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** The scheme's secondary colour, packed as Color's value. */
fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

/** The scheme's onSurface colour, packed as Color's value. */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
