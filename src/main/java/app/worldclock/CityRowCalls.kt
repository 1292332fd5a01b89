@file:JvmName("CityRowCalls")

package app.worldclock

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.glance.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import ui.ScaledImage

/**
 * Kotlin callers for CityRowLambda's and DialogLambda's Java, which cannot name functions whose JVM names hold a
 * hyphen (Modifier.clickable with its Role, ColorScheme colours, TextFieldDefaults.Container with Dps, ui ScaledImage with a ContentScale and a DpSize).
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

/** ui ScaledImage with a boxed ContentScale and DpSize, for DialogLambda's and WorldClockCardContent's Java. */
@Composable
fun scaledImage(scale: Any?, size: Any, intent: Intent, flag: Boolean) {
    ScaledImage(scale as ContentScale?, size as DpSize, intent, flag)
}
