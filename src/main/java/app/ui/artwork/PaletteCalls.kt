@file:JvmName("PaletteCalls")

package app.ui.artwork

import androidx.compose.ui.unit.DpSize
import app.widget2.packedSize

/**
 * Kotlin callers for PaletteContent.java and PaletteBackground.java, which cannot unbox a DpSize (its packed value
 * has a hyphen in its JVM name).
 */

/** [size] (a DpSize) packed. */
fun packed(size: Any): Long = packedSize(size as DpSize)

/** [size] (a DpSize) times [scale], packed. */
fun scaled(scale: Float, size: Any): Long = packedSize((size as DpSize) * scale)
