@file:JvmName("PaletteText")

package app.calendar

import androidx.compose.ui.graphics.Color

/**
 * Color's text (Color(r, g, b, a, space)) for the calendar palettes' Java toString: Java cannot
 * call Color.toString-impl, whose JVM name holds a hyphen.
 */
fun colorText(packed: Long): String = Color(packed.toULong()).toString()
