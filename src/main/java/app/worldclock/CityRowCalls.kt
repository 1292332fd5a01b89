@file:JvmName("CityRowCalls")

package app.worldclock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Kotlin callers for CityRowLambda's Java, which cannot name functions whose JVM names hold a
 * hyphen (Modifier.clickable with its Role, ColorScheme colours, TextFieldDefaults.Container with Dps).
 */

/** Modifier.clickable(onClick) with clickable's defaults. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** The scheme's content colour (onSurface) at [alpha], packed as Color's value. */
fun contentColor(alpha: Float, scheme: ColorScheme): Long = scheme.onSurface.copy(alpha = alpha).value.toLong()

/** material3's text field container, never in error, with its default indicator lines. */
@Composable
fun textFieldContainer(enabled: Boolean, interactionSource: InteractionSource, colors: TextFieldColors, shape: Shape) {
    TextFieldDefaults.Container(
        enabled = enabled,
        isError = false,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
    )
}
