@file:JvmName("ChartCalls")

package app.compose.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import app.util.sizeModifier
import deviceinfo.DeviceInfo

/**
 * Kotlin callers for the chart card's Java lambdas (ContentBoxLambda, ButtonBarLambda,
 * CacheInfoLambda), which cannot call members whose JVM names hold a hyphen (DpSize's, Glance's
 * size modifier) or the synthetic copy$default forms.
 */

/** Whether the boxed DpSize [size] changed since the last composition (its packed value compared). */
fun changedSize(composer: Composer, size: Any): Boolean = composer.changed(size as DpSize)

/** A Glance box of [size], its content centred. */
fun sizedBox(size: Any, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    (@Composable { Box(sizeModifier(size as DpSize), contentAlignment = Alignment.Center) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, changed)

/** The content with Glance's LocalSize set to [scale] of the boxed DpSize [size]. */
fun scaledSize(scale: Float, size: Any, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    (@Composable { CompositionLocalProvider(LocalSize provides (size as DpSize) * scale) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, changed)

/** [data] as the memory card's: palette colours 0 and 2 only, the type [type]. */
fun memoryData(data: DeviceInfo, type: String): DeviceInfo =
    data.copy(palette = data.palette.copy(colors = listOf(data.palette.colors[0], data.palette.colors[2]), colorsSize = 2), type = type)

/** [data] with the type [type]. */
fun withType(data: DeviceInfo, type: String): DeviceInfo = data.copy(type = type)
